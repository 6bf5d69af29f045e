package com.evtetec.fastcast.connection

import com.evtetec.fastcast.messages.incoming.ServerMessage
import okhttp3.WebSocket

/**
 * Events that the [ConnectionStateMachine] will respond to.
 */
internal sealed class ConnectionEvent {
    /**
     * Event to fire when the [ConnectionStateMachine] should open its first connection.
     */
    data object Start : ConnectionEvent() {
        /**
         * Returns a fixed literal instead of a derived name, so the printed text stays the same if
         * the object is renamed or moved. Keep the literal in step with the object name by hand.
         */
        override fun toString(): String {
            return "Start"
        }
    }

    /**
     * Event that is fired when the WebSocket opens after calling [openAndConfigureWebSocket].
     */
    data class WebSocketOpened(val webSocket: WebSocket) : ConnectionEvent()

    /**
     * Event that is fired when the WebSocket fails after calling [openAndConfigureWebSocket].
     */
    data class WebSocketFailed(val webSocket: WebSocket) : ConnectionEvent()

    /**
     * Event that is fired when the WebSocket closes after being connected successfully.
     */
    data class WebSocketClosed(val webSocket: WebSocket) : ConnectionEvent()

    /**
     * Event that is fired when data is successfully read from the WebSocket.
     */
    data class MessageReceived(val webSocket: WebSocket, val message: ServerMessage) : ConnectionEvent()

    /**
     * Event that is fired when the ConnectionStateMachine receives an Ack from the server.
     */
    data class ConnectionAcknowledged(val webSocket: WebSocket, val sessionId: String, val heartbeatTimeoutSeconds: Long) :
        ConnectionEvent()

    /**
     * Event that is fired if the ConnectionStateMachine is still waiting for the server's Connection Ack
     * and the configured waiting period has elapsed.
     */
    data class ConnectionAcknowledgementFailed(val webSocket: WebSocket) : ConnectionEvent()

    /**
     * Event that is fired when the WebSocket opens but we fail to subscribe
     */
    data object WebSocketOpenFailed : ConnectionEvent() {
        /**
         * This object has no fields, so only the bare name is printed. The data classes in this
         * hierarchy also print their WebSocket.
         */
        override fun toString(): String {
            return "WebSocketOpenFailed"
        }
    }

    /**
     * Event to fire after a delay has elapsed.
     */
    data object Retry : ConnectionEvent() {
        /**
         * Retry carries no count; the retry count lives in the state, so this text is identical on
         * every attempt.
         */
        override fun toString(): String {
            return "Retry"
        }
    }

    /**
     * Event that is fired when the ConnectionStateMachine receives a Ka from the server.
     */
    data class Heartbeat(val webSocket: WebSocket) : ConnectionEvent()

    /**
     * Event that is fired if the ConnectionStateMachine does not receive a Heartbeat from the server
     * after the previous Heartbeat's timeout has elapsed.
     */
    data object HeartbeatTimeout : ConnectionEvent() {
        /**
         * Unlike Heartbeat, this carries no WebSocket, so the printed text cannot show which
         * socket timed out.
         */
        override fun toString(): String {
            return "HeartbeatTimeout"
        }
    }

    /**
     * Event to fire shut down the state machine
     */
    data object ShutDown : ConnectionEvent() {
        /**
         * Printed as "ShutDown", while the matching command prints "Shutdown"; the case difference
         * keeps the two apart in text.
         */
        override fun toString(): String {
            return "ShutDown"
        }
    }
}
