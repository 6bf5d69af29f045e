/*
 * States of one topic subscription. Each state tied to a connection carries its ConnectionDetails,
 * and the two attempt states also track the retry count.
 */
package com.evtetec.fastcast.topicsubscription

import okhttp3.WebSocket

internal sealed class TopicSubscriptionState {
    internal data object Unsubscribed : TopicSubscriptionState()
    internal data class Subscribing(val connectionDetails: ConnectionDetails, val retryCount: Int) : TopicSubscriptionState()
    internal data class Subscribed(val connectionDetails: ConnectionDetails) : TopicSubscriptionState()
    internal data class WaitingToRetry(val connectionDetails: ConnectionDetails, val retryCount: Int) : TopicSubscriptionState()
    internal data object Terminated : TopicSubscriptionState()

    /**
     * Socket and session id of the connection the subscription uses.
     */
    internal data class ConnectionDetails(val webSocket: WebSocket, val sessionId: String)
}
