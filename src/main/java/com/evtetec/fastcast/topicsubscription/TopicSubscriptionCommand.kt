/*
 * Commands the reducer emits with each state change, describing side effects to carry out: sending
 * subscribe or unsubscribe on a connection, forwarding a message, scheduling or cancelling timers,
 * and announcing shutdown.
 */
package com.evtetec.fastcast.topicsubscription

import com.evtetec.fastcast.messages.incoming.ServerMessage
import com.evtetec.fastcast.topicsubscription.TopicSubscriptionState.ConnectionDetails

internal sealed class TopicSubscriptionCommand {
    internal data class Subscribe(val connectionDetails: ConnectionDetails) : TopicSubscriptionCommand()
    internal data class ForwardMessage(val message: ServerMessage) : TopicSubscriptionCommand()
    /**
     * Carries the retry count of the attempt that just failed, so the first failure schedules with
     * 0.
     */
    internal data class ScheduleRetry(val retryCount: Int) : TopicSubscriptionCommand()
    internal data object CancelSubscriptionTimeout : TopicSubscriptionCommand()
    internal data object CancelRetryTimer : TopicSubscriptionCommand()
    internal data object NotifyShutdown : TopicSubscriptionCommand()
    internal data class Unsubscribe(val connectionDetails: ConnectionDetails) : TopicSubscriptionCommand()
}
