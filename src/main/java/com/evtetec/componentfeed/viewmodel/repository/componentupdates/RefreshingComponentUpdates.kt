/*
 * Streams updates for one component. On subscription it first emits an UpdateComponent built from
 * componentRefresh, then relays each message from the component's fastcast topic through
 * updateDeserializer. A synchronized map keyed by subscription info allows one live stream per
 * key. subscribe reserves the key, doOnSubscribe stores the real Disposable, and unsubscribe or
 * clear remove keys and dispose streams.
 */
package com.evtetec.componentfeed.viewmodel.repository.componentupdates

import androidx.compose.runtime.internal.StabilityInferred
import com.evtetec.extension.rx.onErrorAndEmpty
import com.evtetec.fastcast.FastCastClient
import com.evtetec.fastcast.TopicUpdate
import com.evtetec.fastcast.common.Topic
import com.evtetec.model.core.FastcastMessage.ComponentFastcastUpdate
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentData
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

@Suppress("MemberVisibilityCanBePrivate")
@StabilityInferred(parameters = 0)
class RefreshingComponentUpdates(
    private val delegate: FastCastClient,
    private val updateDeserializer: UpdateDeserializer,
    private val componentRefresh: (subscriptionInfo: ComponentFastcastUpdate) -> Single<ComponentData<out Card2>>,
) : ComponentUpdateRouter.UpdateHandler<ComponentFastcastUpdate> {

    /**
     * A key's presence means its stream is reserved or live, and its value stays the empty
     * placeholder until the returned Observable is subscribed.
     */
    private val subscriptions = mutableMapOf<ComponentFastcastUpdate, Disposable>()

    // A subscription that arrives after unsubscribe is disposed right away.
    @Synchronized
    private fun replaceSubscription(subscriptionInfo: ComponentFastcastUpdate, subscription: Disposable) {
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
    override fun subscribe(subscriptionInfo: ComponentFastcastUpdate): Observable<ComponentUpdate> {
        // A repeat request for a held key gets an empty Observable until unsubscribe or clear
        // removes the key, even if the first Observable was never subscribed.
        if (subscriptions.containsKey(subscriptionInfo))
            return Observable.empty()

        // Reserve the slot until the real subscription is known.
        subscriptions.put(subscriptionInfo, Disposables.empty())

        // startWith runs the refresh to completion before subscribing to the topic, so the topic
        // is not observed while the refresh is pending.
        return delegate.observeTopic(subscriptionInfo.updates.topic)
            .flatMapMaybe { updateDeserializer.deserialize(subscriptionInfo, it) }
            .startWith(
                componentRefresh(subscriptionInfo)
                    .map { ComponentUpdate.UpdateComponent(subscriptionInfo.componentId, it) }
                    .toObservable()
                    .onErrorAndEmpty()
            )
            .doOnSubscribe { replaceSubscription(subscriptionInfo, it) }
    }

    @Synchronized
    override fun unsubscribe(subscriptionInfo: ComponentFastcastUpdate) {
        subscriptions.remove(subscriptionInfo)?.dispose()
    }

    interface UpdateDeserializer {
        fun deserialize(subscriptionInfo: ComponentFastcastUpdate, update: TopicUpdate): Maybe<ComponentUpdate>
    }
}
