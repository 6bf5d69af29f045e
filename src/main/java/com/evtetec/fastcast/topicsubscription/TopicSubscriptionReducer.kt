/*
 * Drives one topic's subscription as a state machine. Each event is dispatched on the current
 * state, and the matching handler returns a new state plus the commands to carry out, or null when
 * the event has no effect there. A connection moves the subscription from Unsubscribed to
 * Subscribing, then to Subscribed on confirmation or a first message, or to WaitingToRetry on
 * failure or timeout. From WaitingToRetry, Retry starts a new attempt. Losing the connection drops
 * back to Unsubscribed, and Shutdown ends in Terminated from any live state.
 */
package com.evtetec.fastcast.topicsubscription

import com.evtetec.fastcast.common.Reducer

internal class TopicSubscriptionReducer : Reducer<TopicSubscriptionEvent, TopicSubscriptionState, TopicSubscriptionCommand> {

    override fun reduce(
        currentState: TopicSubscriptionState,
        event: TopicSubscriptionEvent
    ) : Reducer.Reduction<TopicSubscriptionState, TopicSubscriptionCommand>? =
        when (currentState) {
            is TopicSubscriptionState.Unsubscribed -> {
                handleUnsubscribed(currentState, event)
            }
            is TopicSubscriptionState.Subscribing -> {
                handleSubscribing(currentState, event)
            }
            is TopicSubscriptionState.Subscribed -> {
                handleSubscribed(currentState, event)
            }
            is TopicSubscriptionState.WaitingToRetry -> {
                handleWaitingToRetry(currentState, event)
            }
            // Terminated is final: every event returns null, so no further command is emitted.
            TopicSubscriptionState.Terminated -> {
                null
            }
        }

    private fun handleUnsubscribed(
        state: TopicSubscriptionState.Unsubscribed,
        event: TopicSubscriptionEvent
    ) : Reducer.Reduction<TopicSubscriptionState, TopicSubscriptionCommand>? =
        when (event) {
            is TopicSubscriptionEvent.ConnectionAvailable -> {
                // A fresh connection always starts at retry count 0, so retries from an earlier
                // connection are not carried over.
                Reducer.Reduction(
                    TopicSubscriptionState.Subscribing(event.connectionDetails, 0),
                    TopicSubscriptionCommand.Subscribe(event.connectionDetails)
                )
            }
            TopicSubscriptionEvent.Shutdown -> {
                // Unsubscribed holds no connection, so only the shutdown is announced.
                Reducer.Reduction(
                    TopicSubscriptionState.Terminated,
                    TopicSubscriptionCommand.NotifyShutdown
                )
            }
            else -> {
                null
            }
        }

    private fun handleSubscribing(
        state: TopicSubscriptionState.Subscribing,
        event: TopicSubscriptionEvent
    ) : Reducer.Reduction<TopicSubscriptionState, TopicSubscriptionCommand>? =
        when (event) {
            is TopicSubscriptionEvent.SubscriptionConfirmed -> {
                Reducer.Reduction(
                    TopicSubscriptionState.Subscribed(state.connectionDetails),
                    TopicSubscriptionCommand.CancelSubscriptionTimeout
                )
            }
            is TopicSubscriptionEvent.MessageReceived -> {
                // A message arriving before the confirmation is taken as proof of the
                // subscription, so it is forwarded and the timeout is cancelled.
                Reducer.Reduction(
                    TopicSubscriptionState.Subscribed(state.connectionDetails),
                    TopicSubscriptionCommand.ForwardMessage(event.message),
                    TopicSubscriptionCommand.CancelSubscriptionTimeout
                )
            }
            TopicSubscriptionEvent.ConnectionUnavailable -> {
                // The connection details are dropped, and a later ConnectionAvailable starts over
                // at retry count 0.
                Reducer.Reduction(
                    TopicSubscriptionState.Unsubscribed,
                    TopicSubscriptionCommand.CancelSubscriptionTimeout
                )
            }
            TopicSubscriptionEvent.SubscriptionFailed,
            TopicSubscriptionEvent.SubscriptionTimeout -> {
                // The count is kept here and only raised on Retry. For example, a failing first
                // attempt gives WaitingToRetry with 0 and ScheduleRetry(0), and Retry then yields
                // Subscribing with 1.
                Reducer.Reduction(
                    TopicSubscriptionState.WaitingToRetry(state.connectionDetails, state.retryCount),
                    TopicSubscriptionCommand.CancelSubscriptionTimeout,
                    TopicSubscriptionCommand.ScheduleRetry(state.retryCount)
                )
            }
            TopicSubscriptionEvent.Shutdown -> {
                // The commands are listed in this order: cancel the timeout, unsubscribe on the
                // still-known connection, then notify shutdown.
                Reducer.Reduction(
                    TopicSubscriptionState.Terminated,
                    TopicSubscriptionCommand.CancelSubscriptionTimeout,
                    TopicSubscriptionCommand.Unsubscribe(state.connectionDetails),
                    TopicSubscriptionCommand.NotifyShutdown
                )
            }
            else -> {
                null
            }
        }

    private fun handleSubscribed(
        state: TopicSubscriptionState.Subscribed,
        event: TopicSubscriptionEvent
    ) : Reducer.Reduction<TopicSubscriptionState, TopicSubscriptionCommand>? =
        when (event) {
            is TopicSubscriptionEvent.MessageReceived -> {
                Reducer.Reduction(
                    state,
                    TopicSubscriptionCommand.ForwardMessage(event.message)
                )
            }
            TopicSubscriptionEvent.ConnectionUnavailable -> {
                // No commands are emitted, since the subscription timeout was already cancelled on
                // entering Subscribed.
                Reducer.Reduction(
                    TopicSubscriptionState.Unsubscribed
                )
            }
            TopicSubscriptionEvent.Shutdown -> {
                Reducer.Reduction(
                    TopicSubscriptionState.Terminated,
                    TopicSubscriptionCommand.Unsubscribe(state.connectionDetails),
                    TopicSubscriptionCommand.NotifyShutdown
                )
            }
            else -> {
                null
            }
        }

    private fun handleWaitingToRetry(
        state: TopicSubscriptionState.WaitingToRetry,
        event: TopicSubscriptionEvent
    ) : Reducer.Reduction<TopicSubscriptionState, TopicSubscriptionCommand>? =
        when (event) {
            TopicSubscriptionEvent.Retry -> {
                // Each retry raises the count by one and resends Subscribe on the same connection.
                Reducer.Reduction(
                    TopicSubscriptionState.Subscribing(state.connectionDetails, state.retryCount + 1),
                    TopicSubscriptionCommand.Subscribe(state.connectionDetails)
                )
            }
            TopicSubscriptionEvent.ConnectionUnavailable -> {
                // The retry timer is cancelled because Unsubscribed ignores Retry and the
                // connection is gone.
                Reducer.Reduction(
                    TopicSubscriptionState.Unsubscribed,
                    TopicSubscriptionCommand.CancelRetryTimer
                )
            }
            TopicSubscriptionEvent.Shutdown -> {
                // No Unsubscribe is sent because the last attempt did not succeed.
                Reducer.Reduction(
                    TopicSubscriptionState.Terminated,
                    TopicSubscriptionCommand.CancelRetryTimer,
                    TopicSubscriptionCommand.NotifyShutdown
                )
            }
            else -> {
                null
            }
        }

}
