/*
 * Inputs to the topic subscription state machine: connection changes, incoming topic messages,
 * subscribe outcomes, timer expiries and shutdown.
 */
package com.evtetec.fastcast.topicsubscription

import com.evtetec.fastcast.messages.incoming.ServerMessage
import com.evtetec.fastcast.topicsubscription.TopicSubscriptionState.ConnectionDetails
import okhttp3.WebSocket

internal sealed class TopicSubscriptionEvent {
    internal data class ConnectionAvailable(val connectionDetails: ConnectionDetails) : TopicSubscriptionEvent() {
        /**
         * Wraps the socket and session id into ConnectionDetails, as the mapper does for a
         * Connected state.
         */
        internal constructor(webSocket: WebSocket, sessionId: String) : this(ConnectionDetails(webSocket, sessionId))
    }
    internal data object ConnectionUnavailable : TopicSubscriptionEvent()
    internal data class MessageReceived(val message: ServerMessage) : TopicSubscriptionEvent()
    internal data object SubscriptionConfirmed : TopicSubscriptionEvent()
    internal data object SubscriptionFailed : TopicSubscriptionEvent()
    internal data object SubscriptionTimeout : TopicSubscriptionEvent()
    internal data object Retry : TopicSubscriptionEvent()
    internal data object Shutdown : TopicSubscriptionEvent()
}
