/*
 * Relays fastcast topic messages for each FastcastTopic subscription, turned into ComponentUpdate
 * values by updateDeserializer, with no initial fetch. A synchronized map keyed by the topic info
 * allows one live stream per key. subscribe reserves the key, doOnSubscribe stores the real
 * Disposable, and unsubscribe or clear dispose the stream and forget the key.
 */
package com.evtetec.componentfeed.viewmodel.repository.componentupdates

import androidx.compose.runtime.internal.StabilityInferred
import com.evtetec.fastcast.FastCastClient
import com.evtetec.fastcast.TopicUpdate
import com.evtetec.fastcast.common.Topic
import com.evtetec.model.core.FastcastMessage.FastcastTopic
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

@Suppress("MemberVisibilityCanBePrivate")
@StabilityInferred(parameters = 0)
class SimpleComponentUpdates(
    private val delegate: FastCastClient,
    private val updateDeserializer: UpdateDeserializer,
) : ComponentUpdateRouter.UpdateHandler<FastcastTopic> {

    private val subscriptions = mutableMapOf<FastcastTopic, Disposable>()

    // A subscription that arrives after unsubscribe is disposed right away.
    @Synchronized
    private fun replaceSubscription(subscriptionInfo: FastcastTopic, subscription: Disposable) {
        if (!subscriptions.containsKey(subscriptionInfo)) {
            subscription.dispose()
        } else {
            subscriptions.put(subscriptionInfo, subscription)?.dispose()
        }
    }

    @Synchronized
    override fun clear() {
        subscriptions.values.forEach {
            it.dispose()
        }
        subscriptions.clear()
    }

    @Synchronized
    override fun subscribe(subscriptionInfo: FastcastTopic): Observable<ComponentUpdate> {
        // A repeat request for a held key returns an empty Observable, so the holder of the first
        // Observable keeps the only stream.
        if (subscriptions.containsKey(subscriptionInfo))
            return Observable.empty()

        // Reserve the slot until the real subscription is known.
        subscriptions.put(subscriptionInfo, Disposables.empty())

        // flatMapMaybe drops messages whose deserialization completes empty. If the returned
        // Observable is subscribed twice, the second subscription disposes the first through
        // replaceSubscription.
        return delegate.observeTopic(subscriptionInfo.topic)
            .flatMapMaybe { updateDeserializer.deserialize(subscriptionInfo, it) }
            .doOnSubscribe { replaceSubscription(subscriptionInfo, it) }
    }

    @Synchronized
    override fun unsubscribe(subscriptionInfo: FastcastTopic) {
        subscriptions.remove(subscriptionInfo)?.dispose()
    }

    interface UpdateDeserializer {
        fun deserialize(subscriptionInfo: FastcastTopic, update: TopicUpdate): Maybe<ComponentUpdate>
    }
}
