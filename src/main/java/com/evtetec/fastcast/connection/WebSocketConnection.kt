/*
 * Manages one shared web socket for a server profile and exposes its state and incoming messages
 * as stateStream. Events from the socket listener, from timers and from lifecycle hooks are all
 * sent to a store built from ConnectionStateReducer. The store's callback carries out the commands
 * the reducer returns: opening sockets, sending the connect handshake, arming timeouts and
 * retries, and publishing to the state and message subjects. Each subscription to stateStream
 * sends Start. ShutDown is sent when the ref-counted message stream, held for the disconnect
 * delay, is torn down, and also on any kill switch signal.
 */
package com.evtetec.fastcast.connection

import com.evtetec.extension.rx.refCountWithTimeout
import com.evtetec.extension.rx.tryNext
import com.evtetec.fastcast.common.Duration
import com.evtetec.fastcast.common.emitAfterDelay
import com.evtetec.fastcast.common.createStore
import com.evtetec.fastcast.connection.ConnectionState as SocketState
import com.evtetec.fastcast.connection.killswitch.KillSwitch
import com.evtetec.fastcast.messages.incoming.ServerMessage
import com.evtetec.fastcast.messages.outgoing.ConnectMessage
import com.evtetec.fastcast.serverdetails.ServerDetailsFetcher
import com.evtetec.fastcast.serverdetails.WebSocketServerDetails
import com.evtetec.log.LogRegistry
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket

class WebSocketConnection(
        private val profile: String,
        private val options: WebSocketConnectionOptions,
        private val webSocketServerDetailsRepository: ServerDetailsFetcher,
        private val okHttpClient: OkHttpClient,
        private val moshi: Moshi,
        killSwitch: KillSwitch
) {

    /**
     * Public view of the connection: Message entries come from messageSubject and all other
     * entries from stateSubject.
     */
    sealed class ConnectionState {
        data class Connected(val webSocket: WebSocket, val sessionId: String) : ConnectionState()
        data class Message(val message: ServerMessage) : ConnectionState()
        data object Disconnected : ConnectionState()
        data object Shutdown: ConnectionState()
    }

    private val messageAdapter: JsonAdapter<ConnectMessage> = moshi.adapter(ConnectMessage::class.java)
    private val messageSubject = PublishSubject.create<ServerMessage>()

    /**
     * Starts as Disconnected so a new subscriber sees the current state at once;
     * distinctUntilChanged in stateStream drops repeats such as two Disconnected in a row.
     */
    private val stateSubject = BehaviorSubject.createDefault<ConnectionState>(ConnectionState.Disconnected)

    /**
     * messageSubject is hot, so a subscriber misses any message forwarded before it joined. The
     * kill switch branch emits no items and contributes only its side effect.
     */
    val stateStream = messageSubject
            .map { toMessageEvent(it) }
            .doFinally { shutdownWithoutSubscribers() }
            .mergeWith(killSwitch.observeKillSignal().doOnNext { shutdownOnKillSwitch(it) }.ignoreElements())
            .refCountWithTimeout(options.disconnectDelay.duration, options.disconnectDelay.unit)
            .mergeWithAction(this::onStreamSubscribed)
            .mergeWith(stateSubject.distinctUntilChanged())

    /**
     * connectDisposable holds the one armed timer: the acknowledgement timeout, the retry delay or
     * the heartbeat timeout. retryDisposable holds the live socket subscription returned by
     * connectWebSocket. Each command disposes the old value before storing a new one.
     */
    @Volatile private var connectDisposable: Disposable = Disposables.disposed()
    @Volatile private var retryDisposable: Disposable = Disposables.disposed()
    /**
     * The callback ignores the old and new state and acts only on the returned commands, which may
     * be null when a transition yields none.
     */
    private val reducer = ConnectionStateReducer().createStore(SocketState.Disconnected) { _, _, commands ->
        commands?.forEach {
            when (it) {
                is ConnectionCommand.OpenConnection -> {
                    LogRegistry.warningSink.log("[Fastcast][${System.identityHashCode(this)}] Opening web socket connection...")
                    // Disposing the previous socket subscription closes its socket through
                    // closeSocket before a new one is opened.
                    connectDisposable.dispose()
                    retryDisposable.dispose()
                    stateSubject.onNext(ConnectionState.Disconnected)
                    retryDisposable = connectWebSocket()
                }
                is ConnectionCommand.AcknowledgeConnection -> {
                    connectDisposable.dispose()
                    sendConnectMessage(it.webSocket)
                    // Replaces any earlier timer with one that yields
                    // ConnectionAcknowledgementFailed for this socket after messageTimeout, unless
                    // a later command disposes it first.
                    connectDisposable = emitAfterDelay(
                        delay = options.messageTimeout,
                        event = ConnectionEvent.ConnectionAcknowledgementFailed(it.webSocket)
                    )
                }
                is ConnectionCommand.ScheduleRetry -> {
                    LogRegistry.warningSink.log("[Fastcast][${System.identityHashCode(this)}] Retrying connection...")
                    connectDisposable.dispose()
                    retryDisposable.dispose()
                    // The policy gets the reducer's retry count and decides the delay before Retry
                    // is sent. Disposing retryDisposable just before this closes the failed
                    // socket.
                    connectDisposable = options.connectionRetryTimerFactory.scheduleRetry(it.retryCount) { send(ConnectionEvent.Retry) }
                }
                is ConnectionCommand.Shutdown -> {
                    connectDisposable.dispose()
                    retryDisposable.dispose()
                }
                is ConnectionCommand.ScheduleHeartbeatTimeout -> {
                    connectDisposable.dispose()
                    // Each ScheduleHeartbeatTimeout replaces the previous timer, so the countdown
                    // restarts from the full timeout every time the command arrives.
                    connectDisposable = emitAfterDelay(
                        delay = Duration(it.heartbeatTimeoutSeconds, TimeUnit.SECONDS),
                        event = ConnectionEvent.HeartbeatTimeout
                    )
                }
                is ConnectionCommand.NotifyConnected -> stateSubject.onNext(ConnectionState.Connected(it.webSocket, it.sessionId))
                is ConnectionCommand.NotifyDisconnected -> stateSubject.onNext(ConnectionState.Disconnected)
                is ConnectionCommand.NotifyShutdown -> stateSubject.onNext(ConnectionState.Shutdown)
                is ConnectionCommand.ForwardMessage -> messageSubject.onNext(it.serverMessage)
            }.exhaustive
        }
    }

    private fun sendConnectMessage(webSocket: WebSocket) {
        val message = ConnectMessage()
        webSocket.send(messageAdapter.toJson(message))
    }

    /**
     * The profile becomes the last path segment and the token is sent as a query parameter.
     */
    private fun buildRequest(details: WebSocketServerDetails) =
            Request.Builder()
                    .url("wss://${details.ip}:${details.securePort}/FastcastService/pubsub/profiles/$profile?TrafficManager-Token=${details.token}")
                    .build()

    private fun toMessageEvent(message: ServerMessage): ConnectionState = ConnectionState.Message(message)

    /**
     * Any error from fetching server details is reported as WebSocketOpenFailed, and the throwable
     * is discarded.
     */
    private fun toDisconnected(throwable: Throwable) = ConnectionEvent.WebSocketOpenFailed

    /**
     * Reached from doFinally on the shared message stream, so it runs when that ref-counted
     * upstream terminates or is disposed.
     */
    private fun shutdownWithoutSubscribers() {
        LogRegistry.warningSink.log("[Fastcast][${System.identityHashCode(this)}] Shutting down web socket connection (no subscriptions)...")
        reducer.send(ConnectionEvent.ShutDown)
    }

    private fun shutdownOnKillSwitch(killSignal: Unit) {
        LogRegistry.warningSink.log("[Fastcast][${System.identityHashCode(this)}] Shutting down web socket connection (kill switch)...")
        reducer.send(ConnectionEvent.ShutDown)
    }

    private fun onStreamSubscribed() {
        reducer.send(ConnectionEvent.Start)
    }

    /**
     * Fetches server details, opens a socket whose listener emits into the created Observable, and
     * feeds every event into the reducer. Disposing the result, or any termination, closes the
     * socket through socketRef. closeSocket clears the reference first, so each socket is closed
     * at most once.
     */
    private fun connectWebSocket(): Disposable {
        // Shared by the socket factory and the cleanup callbacks so the socket is closed on dispose or termination.
        val socketRef = AtomicReference<WebSocket>()
        return webSocketServerDetailsRepository
                .fetchServerDetails()
                .flatMapObservable { details ->
                    Observable.create<ConnectionEvent> { emitter ->
                        try {
                            socketRef.set(okHttpClient.newWebSocket(
                                    buildRequest(details),
                                    ConnectionWebSocketListener(
                                        moshi,
                                        options.fallbackHeartbeatTimeoutSeconds,
                                        emitter
                                    )
                            ))
                        } catch (exception: Exception) {
                            // An exception thrown by newWebSocket becomes an open failure event
                            // instead of terminating the stream.
                            emitter.tryNext(ConnectionEvent.WebSocketOpenFailed)
                        }
                    }
                }.onErrorReturn { toDisconnected(it) }
                .doOnDispose { closeSocket(socketRef) }
                .doFinally {
                    closeSocket(socketRef)
                }
                .subscribe(reducer::send)
    }
}
