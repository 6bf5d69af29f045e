/*
 * Turns OkHttp web socket callbacks into ConnectionEvent values and pushes them through the
 * supplied emitter. Open, failure and close callbacks are logged and mapped straight to events.
 * Text frames go through MessageParser and are forwarded only when parsing yields an event. The
 * opened flag, set in onOpen, lets a failure before the socket opened be told apart from a failure
 * after it.
 */
package com.evtetec.fastcast.connection

import com.evtetec.extension.rx.tryNext
import com.evtetec.log.LogRegistry
import com.squareup.moshi.Moshi
import io.reactivex.ObservableEmitter
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

internal class ConnectionWebSocketListener(
        moshi: Moshi,
        fallbackHeartbeatTimeoutSeconds: Long,
        private val downstream: ObservableEmitter<ConnectionEvent>
) : WebSocketListener() {

    /**
     * Set in onOpen and never cleared; only onFailure reads it.
     */
    private val opened = AtomicBoolean(false)
    private val parser = MessageParser(moshi, fallbackHeartbeatTimeoutSeconds)

    override fun onOpen(webSocket: WebSocket, response: Response) {
        LogRegistry.warningSink.log("[Fastcast][${System.identityHashCode(this)}] Connection opened.")
        opened.set(true)
        downstream.tryNext(ConnectionEvent.WebSocketOpened(webSocket))
    }

    override fun onFailure(webSocket: WebSocket, throwable: Throwable, response: Response?) {
        LogRegistry.warningSink.log("[Fastcast][${System.identityHashCode(this)}] Connection failed. Exception: $throwable.")
        // A failure before onOpen becomes WebSocketOpenFailed, which carries no socket; a later
        // failure becomes WebSocketFailed with the socket.
        downstream.tryNext(if (!opened.get()) {
             ConnectionEvent.WebSocketOpenFailed
        } else {
            ConnectionEvent.WebSocketFailed(webSocket)
        })
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        // Frames that fail to decode give null and are dropped without any event.
        parser
                .parse(webSocket, text)
                ?.let {
                    downstream.tryNext(it)
                }
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        LogRegistry.warningSink.log("[Fastcast][${System.identityHashCode(this@ConnectionWebSocketListener)}] Connection closed. Reason: $reason (${code}).")
        downstream.tryNext(ConnectionEvent.WebSocketClosed(webSocket))
    }
}
