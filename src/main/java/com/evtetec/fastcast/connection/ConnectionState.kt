package com.evtetec.fastcast.connection

/**
 * States of the [ConnectionStateMachine].
 */
internal sealed class ConnectionState {
    /**
     * State of the [ConnectionStateMachine] when it is disconnected from the WebSocket
     * and idle.
     */
    data object Disconnected : ConnectionState() {
        /**
         * Literal name; unlike the other states, this carries no retry count, so its text shows no
         * attempt number.
         */
        override fun toString(): String {
            return "Disconnected"
        }
    }

    /**
     * State of the [ConnectionStateMachine] when it is waiting for a WebSocket connection
     * to be established.
     */
    data class Connecting(val retryCount: Int) : ConnectionState()

    /**
     * State of the [ConnectionStateMachine] when it has opened the WebSocket and is waiting for
     * the server's Connection Ack.
     */
    data class AcknowledgingConnection(val retryCount: Int) : ConnectionState()

    /**
     * State of the [ConnectionStateMachine] when it has open the WebSocket and has sent the
     * Connection Ack. It is now waiting for the subsequent [HeartbeatTimeout].
     */
    data class Connected(val heartbeatTimeoutSeconds: Long) : ConnectionState()

    /**
     * State of the [ConnectionStateMachine] when it is waiting for a retry delay to elapse.
     */
    data class WaitingToRetry(val retryCount: Int) : ConnectionState()
}
