/*
 * Translates connection state changes into subscription events for one topic, or null when a
 * change does not concern it. Connection up and down become ConnectionAvailable and
 * ConnectionUnavailable, and a connection shutdown becomes Shutdown. A message is first filtered
 * by topic and then classified by its operation.
 */
package com.evtetec.fastcast.topicsubscription

import com.evtetec.fastcast.connection.WebSocketConnection
import com.evtetec.fastcast.messages.Operation
import com.evtetec.fastcast.messages.incoming.ServerMessage

internal fun WebSocketConnection.ConnectionState.toTopicEvent(topic: String) : TopicSubscriptionEvent? =
    when (this) {
        is WebSocketConnection.ConnectionState.Connected -> {
            this.toConnectionAvailable()
        }
        is WebSocketConnection.ConnectionState.Disconnected -> {
            this.toConnectionUnavailable()
        }
        is WebSocketConnection.ConnectionState.Shutdown -> {
            this.toRetry()
        }
        is WebSocketConnection.ConnectionState.Message -> {
            // Messages for any other topic yield null, so toSubscriptionEvent only sees this
            // topic's traffic.
            if (topic == this.message.topic) {
                this.toMessageEvent()
            } else {
                null
            }
        }
    }

private fun ServerMessage.toSubscriptionEvent(): TopicSubscriptionEvent? =
    when(this.operation) {
        Operation.CHECKPOINT,
        Operation.NEW_CHECKPOINT_CREATED,
        Operation.REPLAY,
        Operation.PUSH -> { TopicSubscriptionEvent.MessageReceived(this) }
        Operation.SUBSCRIBE -> {
            // Only an exact 200 confirms the subscription, while a missing code or any other
            // value, for example 403, counts as a failure.
            if (this.responseCode == null || 200 != this.responseCode) {
                TopicSubscriptionEvent.SubscriptionFailed
            } else {
                TopicSubscriptionEvent.SubscriptionConfirmed
            }
        }
        // These operations produce no event for the reducer.
        Operation.UNKNOWN,
        Operation.CONNECT,
        Operation.HEARTBEAT,
        Operation.UNSUBSCRIBE -> { null }
    }

private fun WebSocketConnection.ConnectionState.Connected.toConnectionAvailable(): TopicSubscriptionEvent.ConnectionAvailable =
    TopicSubscriptionEvent.ConnectionAvailable(this.webSocket, this.sessionId)

private fun WebSocketConnection.ConnectionState.Disconnected.toConnectionUnavailable(): TopicSubscriptionEvent.ConnectionUnavailable =
    TopicSubscriptionEvent.ConnectionUnavailable

/**
 * Yields the Shutdown event.
 */
private fun WebSocketConnection.ConnectionState.Shutdown.toRetry(): TopicSubscriptionEvent.Shutdown =
    TopicSubscriptionEvent.Shutdown

private fun WebSocketConnection.ConnectionState.Message.toMessageEvent(): TopicSubscriptionEvent? =
    this.message.toSubscriptionEvent()
