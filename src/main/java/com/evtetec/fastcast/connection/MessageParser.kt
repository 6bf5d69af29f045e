/*
 * Turns raw JSON text frames into ConnectionEvent values. parse first decodes the frame with a
 * Moshi adapter for ServerMessage and returns null when the JSON is malformed. dispatch then picks
 * an event by operation: CONNECT becomes an acknowledgement result, data operations are wrapped as
 * MessageReceived, and HEARTBEAT or UNKNOWN become Heartbeat.
 */
package com.evtetec.fastcast.connection

import com.evtetec.fastcast.messages.Operation
import com.evtetec.fastcast.messages.incoming.ServerMessage
import com.evtetec.log.LogRegistry
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import java.io.IOException
import java.net.HttpURLConnection
import okhttp3.WebSocket

internal class MessageParser(moshi: Moshi, private val fallbackHeartbeatTimeoutSeconds: Long) {

    private val messageAdapter: JsonAdapter<ServerMessage> = moshi.adapter(ServerMessage::class.java)

    /**
     * A CONNECT reply counts as acknowledged only when responseCode is 200 and sessionId is
     * present. A missing code, any other code, or a 200 without a sessionId all give
     * ConnectionAcknowledgementFailed. When the server omits heartbeatTimeoutSeconds, the
     * configured fallback is used, for example 30 with the default options.
     */
    private fun toConnectionEvent(
            message: ServerMessage,
            webSocket: WebSocket
    ) = message.responseCode
            ?.let {
                val sessionId = message.sessionId
                if (HttpURLConnection.HTTP_OK == it && sessionId != null) {
                    ConnectionEvent.ConnectionAcknowledged(
                            webSocket = webSocket,
                            sessionId = sessionId,
                            heartbeatTimeoutSeconds = message.heartbeatTimeoutSeconds ?: fallbackHeartbeatTimeoutSeconds)
                } else {
                    ConnectionEvent.ConnectionAcknowledgementFailed(webSocket)
                }
            }
            ?: ConnectionEvent.ConnectionAcknowledgementFailed(webSocket)


    private fun toMessageEvent(
            message: ServerMessage,
            webSocket: WebSocket
    ) = ConnectionEvent.MessageReceived(webSocket, message)

    private fun dispatch(message: ServerMessage, webSocket: WebSocket) =
            when (message.operation) {
                Operation.CONNECT -> toConnectionEvent(message, webSocket)
                Operation.CHECKPOINT,
                Operation.NEW_CHECKPOINT_CREATED,
                Operation.REPLAY,
                Operation.PUSH,
                Operation.SUBSCRIBE,
                Operation.UNSUBSCRIBE -> toMessageEvent(message, webSocket)
                // Unrecognised operations are handled like heartbeats, so they still produce a
                // Heartbeat event for the socket.
                Operation.HEARTBEAT, Operation.UNKNOWN -> {
                    LogRegistry.warningSink.log("[Heartbeat] \u2764")
                    ConnectionEvent.Heartbeat(webSocket)
                }
            }

    /**
     * Only JsonDataException and IOException are turned into null; fromJson also returns null for
     * a bare JSON null literal.
     */
    private fun decode(json: String): ServerMessage? {
        return try {
            messageAdapter.fromJson(json)
        } catch (e: JsonDataException) {
            null
        } catch (e: IOException) {
            null
        }
    }

    fun parse(webSocket: WebSocket, json: String): ConnectionEvent? {
        return decode(json)?.let { dispatch(it, webSocket) }
    }

}
