/*
 * Provides a no-op subscriber: subscribe returns an Observable that completes at once without
 * items, and unsubscribe and clear do nothing.
 */
package com.evtetec.componentfeed.viewmodel.repository.componentupdates

import androidx.compose.runtime.internal.StabilityInferred
import com.evtetec.model.core.FastcastMessage
import io.reactivex.Observable

@StabilityInferred(parameters = 1)
class EmptyComponentUpdateSubscriber : ComponentUpdateSubscriber {

    override fun subscribe(subscriptionInfo: FastcastMessage): Observable<ComponentUpdate> {
        return Observable.empty()
    }

    override fun unsubscribe(subscriptionInfo: FastcastMessage) = Unit

    override fun clear() = Unit
}
