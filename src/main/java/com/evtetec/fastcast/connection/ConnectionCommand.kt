package com.evtetec.fastcast.connection

import com.evtetec.fastcast.messages.incoming.ServerMessage
import okhttp3.WebSocket

/**
 * [Commands][ConnectionCommand] in response to [ConnectionEvents][ConnectionEvent].
 */
internal sealed class ConnectionCommand {
    /**
     * Command to open the WebSocket.
     */
    data object OpenConnection : ConnectionCommand() {
        /**
         * Fixed literal, as with the events; it has to be edited by hand if the object is renamed.
         */
        override fun toString(): String {
            return "OpenConnection"
        }
    }

    /**
     * Command to forward [ServerMessage] to the [IoEventBus].
     */
    data class ForwardMessage(val serverMessage: ServerMessage) : ConnectionCommand()

    /**
     * Command to send a Connection Ack.
     */
    data class AcknowledgeConnection(val webSocket: WebSocket) : ConnectionCommand()

    /**
     * Command to schedule a retry after a configurable delay.
     */
    data class ScheduleRetry(val retryCount: Int) : ConnectionCommand()

    /**
     * Command to schedule a heartbeat timeout after a configurable delay. That way, if the
     * WebSocket doesn't receive a Ka, we will know that our session has been disconnected.
     */
    data class ScheduleHeartbeatTimeout(val heartbeatTimeoutSeconds: Long) : ConnectionCommand()

    /**
     * Command to send [IoEvent.ConnectionOpenedSubject] to the [IoEventBus].
     */
    data class NotifyConnected(val webSocket: WebSocket, val sessionId: String) :
        ConnectionCommand()

    /**
     * Command to send [IoEvent.ConnectionClosedSubject] to the [IoEventBus].
     */
    data object NotifyDisconnected : ConnectionCommand() {
        /**
         * Takes no argument, unlike NotifyConnected, so no WebSocket or session id appears in its
         * text.
         */
        override fun toString(): String {
            return "NotifyDisconnected"
        }
    }

    /**
     * Command to close the WebSocket normally and thereby terminate the session.
     */
    data object Shutdown : ConnectionCommand() {
        /**
         * Spelled "Shutdown", unlike the "ShutDown" event; keep each literal matching its own
         * object.
         */
        override fun toString(): String {
            return "Shutdown"
        }
    }

    /**
     * Command notifying the [IoEventBus] that the scheduler has been shut down.
     */
    data object NotifyShutdown : ConnectionCommand() {
        /**
         * Must stay distinct from "Shutdown" so closing the socket and notifying the bus read
         * apart.
         */
        override fun toString(): String {
            return "NotifyShutdown"
        }
    }
}
