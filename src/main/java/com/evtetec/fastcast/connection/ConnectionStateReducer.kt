package com.evtetec.fastcast.connection

import com.evtetec.fastcast.common.Reducer
import com.evtetec.fastcast.common.Reducer.Reduction

/**
 * Defines all valid state transitions and determines what commands should be dispatched to the Connection when those transitions happen.
 */
internal class ConnectionStateReducer : Reducer<ConnectionEvent, ConnectionState, ConnectionCommand> {
    /**
     * Retry count carries over from Connecting, so a failed acknowledgement keeps backing off
     * instead of restarting at zero. Returning null anywhere in this reducer means the event is
     * ignored and the state is unchanged.
     */
    private fun reduceAcknowledgingConnection(
        state: ConnectionState.AcknowledgingConnection,
        event: ConnectionEvent,
    ): Reduction<ConnectionState, ConnectionCommand>? =
        when {
            // Transition to Connected and reset our heartbeat timeout
            event is ConnectionEvent.ConnectionAcknowledged ->
                Reduction(
                    newState =
                        ConnectionState.Connected(
                            event.heartbeatTimeoutSeconds,
                        ),
                    ConnectionCommand.ScheduleHeartbeatTimeout(event.heartbeatTimeoutSeconds),
                    ConnectionCommand.NotifyConnected(event.webSocket, event.sessionId),
                )

            // Schedule a retry of our connection
            event is ConnectionEvent.WebSocketClosed || event is ConnectionEvent.WebSocketFailed || event is ConnectionEvent.ConnectionAcknowledgementFailed ->
                Reduction(
                    newState =
                        ConnectionState.WaitingToRetry(
                            state.retryCount,
                        ),
                    ConnectionCommand.ScheduleRetry(state.retryCount),
                )

            // Every state except Disconnected answers ShutDown with the same Shutdown then
            // NotifyShutdown pair.
            event is ConnectionEvent.ShutDown ->
                Reduction(
                    newState = ConnectionState.Disconnected,
                    ConnectionCommand.Shutdown,
                    ConnectionCommand.NotifyShutdown,
                )

            else -> null
        }

    /**
     * Connected keeps no retry count; the heartbeat timeout acknowledged at connect is reused for
     * every reset.
     */
    private fun reduceConnected(
        state: ConnectionState.Connected,
        event: ConnectionEvent,
    ): Reduction<ConnectionState, ConnectionCommand>? =
        when {
            // When a heartbeat comes in, we just need to reset our timeout
            event is ConnectionEvent.Heartbeat ->
                Reduction(newState = state, ConnectionCommand.ScheduleHeartbeatTimeout(state.heartbeatTimeoutSeconds))

            // When a message comes in, we need to do two things: forward the message along to the WebSocket service
            // and reset our timeout
            event is ConnectionEvent.MessageReceived ->
                Reduction(
                    newState = state,
                    ConnectionCommand.ForwardMessage(event.message),
                    ConnectionCommand.ScheduleHeartbeatTimeout(state.heartbeatTimeoutSeconds),
                )

            // We've missed our heartbeats or been disconnected, so schedule a reconnect attempt
            event is ConnectionEvent.WebSocketClosed || event is ConnectionEvent.WebSocketFailed || event is ConnectionEvent.HeartbeatTimeout -> {
                // A connection that succeeded resets the retry count, so the first reconnect uses
                // count 0 and the following Retry enters Connecting(1).
                Reduction(
                    newState = ConnectionState.WaitingToRetry(0),
                    ConnectionCommand.NotifyDisconnected,
                    // Immediately retry our connection
                    ConnectionCommand.ScheduleRetry(0),
                )
            }
            // Disconnect our WebSocket and shutdown
            event is ConnectionEvent.ShutDown ->
                Reduction(
                    newState = ConnectionState.Disconnected,
                    ConnectionCommand.Shutdown,
                    ConnectionCommand.NotifyShutdown,
                )
            else -> null
        }

    /**
     * Only WebSocketOpenFailed is handled as a failure here; WebSocketClosed and WebSocketFailed
     * return null in this state.
     */
    private fun reduceConnecting(
        state: ConnectionState.Connecting,
        event: ConnectionEvent,
    ): Reduction<ConnectionState, ConnectionCommand>? =
        when {
            // Transition to AcknowledgingConnection, send our connection request
            event is ConnectionEvent.WebSocketOpened ->
                Reduction(
                    newState = ConnectionState.AcknowledgingConnection(state.retryCount),
                    ConnectionCommand.AcknowledgeConnection(event.webSocket),
                )
            // Schedule a retry of our connection
            event is ConnectionEvent.WebSocketOpenFailed ->
                Reduction(
                    newState = ConnectionState.WaitingToRetry(state.retryCount),
                    ConnectionCommand.ScheduleRetry(state.retryCount),
                )
            // We're shutting down, so cancel our open attempt
            event is ConnectionEvent.ShutDown ->
                Reduction(
                    newState = ConnectionState.Disconnected,
                    ConnectionCommand.Shutdown,
                    ConnectionCommand.NotifyShutdown,
                )
            else -> null
        }

    /**
     * Start is the only way out of Disconnected, and the count starts at zero. A repeated ShutDown
     * returns null, so NotifyShutdown is not sent twice.
     */
    private fun reduceDisconnected(
        state: ConnectionState.Disconnected,
        event: ConnectionEvent,
    ): Reduction<ConnectionState, ConnectionCommand>? =
        when {
            // Transition to Connecting - start connecting to our service
            event is ConnectionEvent.Start ->
                Reduction(
                    newState = ConnectionState.Connecting(0),
                    ConnectionCommand.OpenConnection,
                )

            // No other events are valid in the Disconnected state
            else -> null
        }

    /**
     * The retry count grows only on this transition, for example from WaitingToRetry(2) to
     * Connecting(3).
     */
    private fun reduceWaitingToRetry(
        state: ConnectionState.WaitingToRetry,
        event: ConnectionEvent,
    ): Reduction<ConnectionState, ConnectionCommand>? =
        when {
            // Transition to Connecting - retry connection attempt
            event is ConnectionEvent.Retry ->
                Reduction(
                    newState = ConnectionState.Connecting(state.retryCount + 1),
                    ConnectionCommand.OpenConnection,
                )

            // We're shutting down, so cancel our retry attempt
            event is ConnectionEvent.ShutDown ->
                Reduction(
                    newState = ConnectionState.Disconnected,
                    ConnectionCommand.Shutdown,
                    ConnectionCommand.NotifyShutdown,
                )
            else -> null
        }

    /**
     * Reduce the current [ConnectionState] in light of the event being processed.  If a valid state transition is
     * available, transition. Otherwise, do nothing.
     */
    override fun reduce(
        currentState: ConnectionState,
        event: ConnectionEvent,
    ): Reduction<ConnectionState, ConnectionCommand>? =
        when (currentState) {
            is ConnectionState.Disconnected -> reduceDisconnected(currentState, event)
            is ConnectionState.Connecting -> reduceConnecting(currentState, event)
            is ConnectionState.AcknowledgingConnection -> reduceAcknowledgingConnection(currentState, event)
            is ConnectionState.Connected -> reduceConnected(currentState, event)
            is ConnectionState.WaitingToRetry -> reduceWaitingToRetry(currentState, event)
        }
}
