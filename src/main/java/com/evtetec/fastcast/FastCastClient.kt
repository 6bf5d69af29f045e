/*
 * Shares one multicast Observable per topic, with a subscriber count kept in a synchronized map.
 * The first subscriber of a topic builds a reducer store fed with events derived from the
 * connection's state stream. The store's commands send subscribe and unsubscribe JSON over the
 * websocket, start or cancel a single timeout or retry timer, and forward matching server messages
 * to the emitter. Each downstream subscriber decrements the count when it ends, and the entry is
 * removed at zero so the next call builds a fresh subscription.
 */
package com.evtetec.fastcast

import com.evtetec.extension.rx.tryComplete
import com.evtetec.extension.rx.tryNext
import com.evtetec.fastcast.common.EventSink
import com.evtetec.fastcast.common.Topic
import com.evtetec.fastcast.common.emitAfterDelay
import com.evtetec.fastcast.common.createStore
import com.evtetec.fastcast.connection.WebSocketConnection
import com.evtetec.fastcast.connection.WebSocketConnectionOptions
import com.evtetec.fastcast.connection.killswitch.KillSwitch
import com.evtetec.fastcast.messages.OperationAdapter
import com.evtetec.fastcast.messages.outgoing.SimpleTopicMessage
import com.evtetec.fastcast.messages.outgoing.SubscribeMessage
import com.evtetec.fastcast.messages.outgoing.UnsubscribeMessage
import com.evtetec.fastcast.serverdetails.ServerDetailsFetcher
import com.evtetec.fastcast.topicsubscription.TopicSubscriptionCommand
import com.evtetec.fastcast.topicsubscription.TopicSubscriptionEvent
import com.evtetec.fastcast.topicsubscription.TopicSubscriptionReducer
import com.evtetec.fastcast.topicsubscription.TopicSubscriptionState
import com.evtetec.fastcast.topicsubscription.toTopicEvent
import com.evtetec.log.LogRegistry
import com.squareup.moshi.Moshi
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import kotlin.jvm.internal.Ref
import okhttp3.OkHttpClient
import java.util.Collections

/**
 * Provides realtime updating of client values.
 *
 * @see FastCastClient.observeTopic
 */
class FastCastClient(
    profile: String,
    webSocketServerDetailsRepository: ServerDetailsFetcher,
    okHttpClient: OkHttpClient,
    moshiBuilder: Moshi.Builder,
    private val connectionOptions: WebSocketConnectionOptions,
    killSwitch: KillSwitch
) {

    /**
     * This adds OperationAdapter to the supplied builder, and the resulting Moshi is also handed
     * to the connection.
     */
    private val moshi = moshiBuilder
        .add(OperationAdapter())
        .build()

    private val simpleTopicMessageAdapter = moshi.adapter(SimpleTopicMessage::class.java)
    private val connection: WebSocketConnection =
        WebSocketConnection(
            profile = profile,
            options = connectionOptions,
            webSocketServerDetailsRepository = webSocketServerDetailsRepository,
            okHttpClient = okHttpClient,
            moshi = moshi,
            killSwitch = killSwitch
        )
    /**
     * Maps each topic to its shared Observable and current subscriber count. The get-then-put
     * sequences are additionally guarded by synchronized blocks on this map, so counts stay
     * consistent.
     */
    private val topicSubscriptions = Collections.synchronizedMap(mutableMapOf<Topic, Pair<Observable<TopicUpdate>, Int>>())

    /**
     * Observes a topic and returns an Observable that emits a [TopicUpdate] as messages
     * are received from the server.
     *
     * Calling [FastCastClient.observeTopic] twice on the same topic while a subscription is active
     * will result in the same shared [Observable] being returned.
     *
     * @see io.reactivex.disposables.Disposable.dispose
     */
    fun observeTopic(topic: String): Observable<TopicUpdate> {
        // Deferring moves the count increment to subscribe time, so calling observeTopic without
        // subscribing leaves the count unchanged.
        return Observable.defer { acquireSubscription(topic) }
    }


    private fun acquireSubscription(
        topic: String
    ): Observable<TopicUpdate> {
        synchronized(topicSubscriptions) {
            // A missing topic starts at count 0, so the first subscriber stores 1 and a second
            // gets the same Observable with 2.
            val (subscription, subscriberCount) = topicSubscriptions.get(Topic(topic))
                ?: (createTopicSubscription(topic) to 0)

            topicSubscriptions.put(Topic(topic), subscription to subscriberCount + 1)

            return subscription
        }
    }

    private fun sendTopicMessage(
        topic: String,
        connectionDetails: TopicSubscriptionState.ConnectionDetails,
        messageFactory: (String, String) -> SimpleTopicMessage
    ) {
        val webSocket = connectionDetails.webSocket
        // The message is built from the topic and the session id of the current connection.
        val message = messageFactory.invoke(topic, connectionDetails.sessionId)
        webSocket.send(simpleTopicMessageAdapter.toJson(message))
    }

    private fun createSubscriptionReducer(
        topic: String,
        emitter: ObservableEmitter<TopicUpdate>
    ): EventSink<TopicSubscriptionEvent> {
        // Holds the single pending timer shared by all commands of this store. It starts disposed
        // so the first dispose() call does nothing.
        val disposable = Ref.ObjectRef<Disposable>()
        disposable.element = Disposables.disposed()

        // The store starts Unsubscribed, and the commands of each transition are executed against
        // this topic's emitter, with the lambda's receiver passed as the event sink.
        return TopicSubscriptionReducer().createStore(
            initialState = TopicSubscriptionState.Unsubscribed
        ) { state1, state2, commands ->
            reduceSubscriptionCommands(topic, disposable, this@FastCastClient, emitter, this, state1, state2, commands)
        }
    }

    private fun Pair<Observable<TopicUpdate>, Int>.noOfSubscribers(): Int = second
    private fun Pair<Observable<TopicUpdate>, Int>.subscription(): Observable<TopicUpdate> = first

    /**
     * The create block runs once per shared upstream. The release hooks sit after share, so each
     * downstream subscriber gives back its count when it terminates or is disposed.
     */
    private fun createTopicSubscription(topic: String): Observable<TopicUpdate> = Observable.create<TopicUpdate> { emitter ->
        subscribeToTopic(topic, emitter)
    }
        .share()
        .doOnTerminate { releaseSubscription(topic) }
        .doOnDispose { releaseSubscription(topic) }

    private fun subscribeToTopic(
        topic: String,
        emitter: ObservableEmitter<TopicUpdate>
    ) {
        val eventSink = createSubscriptionReducer(topic, emitter)

        // Connection states become subscription events. If the stream ends, even by an ignored
        // error, the emitter completes and the store is shut down.
        connection.stateStream
            .doOnTerminate { onEmitterDisposed(emitter, eventSink) }
            .subscribe(
                { handleConnectionMessage(topic, eventSink, it) },
                { e -> ignoreError(e) },
                { onSubscriptionComplete() }
            ).also { disposable -> emitter.setCancellable { disposeSubscription(disposable, eventSink) } }
    }

    private fun disposeSubscription(disposable: Disposable, eventSink: EventSink<TopicSubscriptionEvent>) {
        disposable.dispose()
        // Sent after disposing, so no further connection state reaches the store after Shutdown.
        eventSink.send(TopicSubscriptionEvent.Shutdown)
    }

    private fun onEmitterDisposed(emitter: ObservableEmitter<TopicUpdate>, eventSink: EventSink<TopicSubscriptionEvent>) {
        emitter.tryComplete()
        eventSink.send(TopicSubscriptionEvent.Shutdown)
    }

    private fun onSubscriptionComplete() {
        // no action required
    }

    private fun ignoreError(e: Throwable) {
        // errors from the connection stream are ignored
    }

    /**
     * A count above 1 is decremented, for example 2 becomes 1. A count of 1 removes the entry, and
     * an absent topic is ignored.
     */
    private fun releaseSubscription(topic: String) {
        synchronized(topicSubscriptions) {
            val subscription = topicSubscriptions.get(Topic(topic))
            if (subscription != null) {
                if (subscription.noOfSubscribers() > 1) {
                    topicSubscriptions.put(Topic(topic), subscription.subscription() to subscription.noOfSubscribers() - 1)
                }
                else {
                    topicSubscriptions.remove(Topic(topic))
                }
            }
        }
    }

    private fun reduceSubscriptionCommands(
        topic: String,
        disposable: Ref.ObjectRef<Disposable>,
        client: FastCastClient,
        emitter: ObservableEmitter<TopicUpdate>,
        eventSink: EventSink<TopicSubscriptionEvent>,
        state1: TopicSubscriptionState,
        state2: TopicSubscriptionState,
        commands: List<TopicSubscriptionCommand>?
    ) {
        // A null or empty command list does nothing.
        commands?.forEach { command ->
            when (command) {
                is TopicSubscriptionCommand.Subscribe -> {
                    LogRegistry.warningSink.log("[Fastcast] Subscribing to topic (key=$topic)...")
                    // Any running timer is cancelled first, so at most one timer is active, and an
                    // unanswered subscribe later produces SubscriptionTimeout.
                    disposable.element.dispose()
                    disposable.element = eventSink.emitAfterDelay(
                        delay = client.connectionOptions.messageTimeout,
                        event = TopicSubscriptionEvent.SubscriptionTimeout
                    )
                    client.sendTopicMessage(topic, command.connectionDetails, ::SubscribeMessage)
                }
                is TopicSubscriptionCommand.CancelSubscriptionTimeout -> disposable.element.dispose()
                is TopicSubscriptionCommand.ForwardMessage -> {
                    // Messages for other topics or for non-data operations map to null and are
                    // dropped.
                    val event = command.message.toTopicUpdate(topic)
                    if (event != null) {
                        emitter.tryNext(event)
                    }
                }
                is TopicSubscriptionCommand.NotifyShutdown -> emitter.tryComplete()
                is TopicSubscriptionCommand.Unsubscribe -> {
                    LogRegistry.warningSink.log("[Fastcast] Unsubscribing to topic (key=$topic)...")
                    client.sendTopicMessage(topic, command.connectionDetails, ::UnsubscribeMessage)
                }
                is TopicSubscriptionCommand.ScheduleRetry -> {
                    // This replaces any pending timer with one that emits Retry after
                    // messageRetryDuration.
                    disposable.element.dispose()
                    disposable.element = eventSink.emitAfterDelay(
                        delay = client.connectionOptions.messageRetryDuration,
                        event = TopicSubscriptionEvent.Retry
                    )
                }
                is TopicSubscriptionCommand.CancelRetryTimer -> disposable.element.dispose()
            }
        }
    }

    private fun handleConnectionMessage(
        topic: String,
        eventSink: EventSink<TopicSubscriptionEvent>,
        state: WebSocketConnection.ConnectionState
    ) {
        // States that map to no event are skipped, and only received messages are logged.
        val event = state.toTopicEvent(topic)
        if (event is TopicSubscriptionEvent.MessageReceived) {
            LogRegistry.warningSink.log("[Fastcast] Message received for topic (key=$topic): $state")
        }
        if (event != null) {
            eventSink.send(event)
        }
    }
}
