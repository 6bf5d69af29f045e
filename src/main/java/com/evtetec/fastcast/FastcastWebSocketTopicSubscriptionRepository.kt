/*
 * Shares one websocket-backed stream per topic among its subscribers and tracks how many hold each
 * one in a map. observeTopic defers to acquireSubscription, which reuses or creates the topic's
 * observable and raises its count, while releaseSubscription lowers the count or drops the entry.
 * Each created stream feeds connection events, mapped to topic actions, into its own serialized
 * reducer. The reducer's effects send subscribe or unsubscribe JSON, arm or clear timers, and
 * forward updates or completion to the emitter.
 */
package com.evtetec.fastcast

import com.evtetec.extension.rx.tryOnComplete
import com.evtetec.extension.rx.tryOnNext
import com.evtetec.fastcast.common.ReductionConsumer
import com.evtetec.fastcast.common.TopicKey
import com.evtetec.fastcast.common.dispatchAfter
import com.evtetec.fastcast.common.serializedReductionConsumer
import com.evtetec.fastcast.connection.ConnectionOptions
import com.evtetec.fastcast.connection.WebSocketConnection
import com.evtetec.fastcast.connection.killswitch.KillSwitch
import com.evtetec.fastcast.messages.OperationAdapter
import com.evtetec.fastcast.messages.outgoing.SimpleTopicMessage
import com.evtetec.fastcast.messages.outgoing.SubscribeMessage
import com.evtetec.fastcast.messages.outgoing.UnsubscribeMessage
import com.evtetec.fastcast.serverdetails.WebSocketServerDetailsRepository
import com.evtetec.fastcast.topicsubscription.TopicSubscriptionAction
import com.evtetec.fastcast.topicsubscription.TopicSubscriptionEffect
import com.evtetec.fastcast.topicsubscription.TopicSubscriptionReducer
import com.evtetec.fastcast.topicsubscription.TopicSubscriptionState
import com.evtetec.fastcast.topicsubscription.toTopicSubscriptionAction
import com.evtetec.log.Logger
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.util.Collections
import java.util.LinkedHashMap
import okhttp3.OkHttpClient

class FastcastWebSocketTopicSubscriptionRepository(
  profile: String,
  webSocketServerDetailsRepository: WebSocketServerDetailsRepository,
  okHttpClient: OkHttpClient,
  moshiBuilder: Moshi.Builder,
  private val connectionOptions: ConnectionOptions,
  killSwitch: KillSwitch
) {

  private val messageAdapter: JsonAdapter<SimpleTopicMessage>
  /**
   * OperationAdapter is registered before build, so both the connection and messageAdapter use a
   * Moshi instance that includes it.
   */
  private val moshi = moshiBuilder.add(OperationAdapter()).build()

  private val connection: WebSocketConnection =
    WebSocketConnection(
      profile,
      connectionOptions,
      webSocketServerDetailsRepository,
      okHttpClient,
      moshi,
      killSwitch
    )

  /**
   * Maps each topic key to its shared observable and subscriber count; acquire and release also
   * lock on the map so that read-then-write updates stay atomic.
   */
  private val topicSubscriptions: MutableMap<TopicKey, Pair<Observable<TopicUpdate>, Int>> =
    Collections.synchronizedMap(LinkedHashMap())

  /**
   * Runs after moshi is initialized, because property initializers and init blocks execute in
   * declaration order.
   */
  init {
    messageAdapter = moshi.adapter(SimpleTopicMessage::class.java)
  }

  private fun createSerializedReductionConsumer(
    topic: String,
    emitter: ObservableEmitter<TopicUpdate>
  ): ReductionConsumer<TopicSubscriptionAction> {
    // Holds this stream's single pending timer; it starts out disposed, so the first dispose call
    // does nothing, and the effect handler below captures it.
    var timeout: Disposable = Disposables.disposed()

    return serializedReductionConsumer(
      TopicSubscriptionReducer(),
      TopicSubscriptionState.Idle
    ) { _, _, effects ->
      effects?.forEach { effect ->
        when (effect) {
          is TopicSubscriptionEffect.Subscribe -> {
            Logger.instance().log("[Fastcast] Subscribing to topic (key=$topic)...")

            // The previous timer is disposed before a new one is armed, so at most one timer per
            // stream can dispatch back into the reducer.
            timeout.dispose()
            timeout = dispatchAfter(connectionOptions.subscribeTimeout, TopicSubscriptionAction.SubscribeTimedOut)

            dispatchSubscriptionMessage(topic, effect.connectionDetails, ::SubscribeMessage)
          }
          is TopicSubscriptionEffect.ClearTimeout -> {
            timeout.dispose()
          }
          is TopicSubscriptionEffect.Deliver -> {
            val update = effect.message.toTopicUpdate(topic)
            // toTopicUpdate can return null; such messages are dropped rather than emitted.
            if (update != null) {
              emitter.tryOnNext(update)
            }
          }
          is TopicSubscriptionEffect.Complete -> {
            emitter.tryOnComplete()
          }
          is TopicSubscriptionEffect.Unsubscribe -> {
            Logger.instance().log("[Fastcast] Unsubscribing to topic (key=$topic)...")

            dispatchSubscriptionMessage(topic, effect.connectionDetails, ::UnsubscribeMessage)
          }
          is TopicSubscriptionEffect.StartTimeout -> {
            timeout.dispose()
            timeout = dispatchAfter(connectionOptions.timeout, TopicSubscriptionAction.TimedOut)
          }
          is TopicSubscriptionEffect.CancelTimeout -> {
            timeout.dispose()
          }
        }
      }
    }
  }

  private fun getSubscriberCount(pair: Pair<Observable<TopicUpdate>, Int>): Int {
    return pair.second
  }

  private fun getSubscriptionObservable(
    pair: Pair<Observable<TopicUpdate>, Int>
  ): Observable<TopicUpdate> {
    return pair.first
  }

  private fun createTopicObservable(topic: String): Observable<TopicUpdate> {
    return Observable.create<TopicUpdate> { emitter ->
      observeTopicInternal(topic, emitter)
    }.i1().c0 {
      releaseSubscription(topic)
    }.doOnDispose {
      releaseSubscription(topic)
    }
  }

  private fun dispatchSubscriptionMessage(
    topic: String,
    connectionDetails: TopicSubscriptionState.Connected,
    messageFactory: (String, String) -> SimpleTopicMessage
  ) {
    // The message is built from the topic and the session id held in the Connected state,
    // serialized to JSON, and sent on that state's socket.
    connectionDetails.webSocket.send(
      messageAdapter.toJson(
        messageFactory.invoke(
          topic,
          connectionDetails.sessionId
        )
      )
    )
  }

  private fun observeTopicInternal(
    topic: String,
    emitter: ObservableEmitter<TopicUpdate>
  ) {
    // Each emitter gets a fresh consumer starting at Idle, so reducer state is never shared
    // between streams.
    val consumer = createSerializedReductionConsumer(topic, emitter)

    connection.events.c0 {
      emitter.tryOnComplete()
      consumer.accept(TopicSubscriptionAction.Terminate)
    }.subscribe(
      { event ->
        val action = event.toTopicSubscriptionAction(topic)
        if (action is TopicSubscriptionAction.MessageReceived) {
          Logger.instance().log("[Fastcast] Message received for topic (key=$topic): $event")
        }
        // A null action means the event does not map to this topic and is ignored.
        if (action != null) {
          consumer.accept(action)
        }
      },
      { },
      { }
    ).let { disposable ->
      emitter.setCancellable {
        // Disposing first stops connection events from reaching the consumer, and then Terminate
        // lets the reducer handle teardown.
        disposable.dispose()
        consumer.accept(TopicSubscriptionAction.Terminate)
      }
    }
  }

  fun observeTopic(
    topic: String
  ): Observable<TopicUpdate> {
    // Deferring makes the count change happen on each subscribe rather than when observeTopic is
    // called; two subscribers to "x" leave the entry at count 2 sharing one observable.
    return Observable.defer {
      acquireSubscription(topic)
    }
  }

  private fun releaseSubscription(
    topic: String
  ) {
    // With a count of 2 the entry drops to 1 and keeps its observable; with a count of 1 it is
    // removed, so the next acquire builds a new stream; if there is no entry, nothing happens.
    synchronized(topicSubscriptions) {
      topicSubscriptions[TopicKey(topic)]?.let { pair ->
        if (getSubscriberCount(pair) > 1) {
          topicSubscriptions[TopicKey(topic)] = Pair(
            getSubscriptionObservable(pair),
            getSubscriberCount(pair) - 1
          )
        } else {
          topicSubscriptions.remove(TopicKey(topic))
        }
      }
    }
  }

  private fun acquireSubscription(
    topic: String
  ): Observable<TopicUpdate> {
    synchronized(topicSubscriptions) {
      // A new entry starts at 0 and is immediately stored as 1 below.
      val pair = topicSubscriptions[TopicKey(topic)] ?: Pair(
        createTopicObservable(topic),
        0
      )

      val (observable, subscriberCount) = pair
      topicSubscriptions[TopicKey(topic)] = Pair(
        observable,
        subscriberCount + 1
      )
      return observable
    }
  }
}
