package com.evtetec.fastcast

import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

/** Test helper: the server end of one socket: what the app sent, and the listener to answer through. */
class FakeSocket(val request: Request, val listener: WebSocketListener) : WebSocket {
    val sent = mutableListOf<String>()
    override fun send(text: String): Boolean = sent.add(text)
    override fun send(bytes: ByteString): Boolean = false
    override fun close(code: Int, reason: String?): Boolean = true
    override fun cancel() = Unit
    override fun queueSize(): Long = 0
    override fun request(): Request = request

    fun open() = listener.onOpen(this, Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(101).message("").build())
    fun receive(json: String) = listener.onMessage(this, json)
}

/** Test helper: the network edge, which hands sockets to the test instead of a server. */
class FakeSocketNetwork : OkHttpClient() {
    val sockets = mutableListOf<FakeSocket>()
    override fun newWebSocket(request: Request, listener: WebSocketListener): WebSocket =
        FakeSocket(request, listener).also { sockets += it }
}
