/*
 * Wraps a ComponentUpdateSubscriber in an Android ViewModel and forwards each call unchanged to
 * the delegate, which keeps all subscription state.
 */
package com.evtetec.componentfeed.viewmodel.repository.componentupdates

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import com.evtetec.model.core.FastcastMessage
import io.reactivex.Observable

@StabilityInferred(parameters = 0)
class ComponentUpdateViewModel(
    private val delegate: ComponentUpdateSubscriber
) : ViewModel(), ComponentUpdateSubscriber {

    override fun subscribe(subscriptionInfo: FastcastMessage): Observable<ComponentUpdate> {
        return delegate.subscribe(subscriptionInfo)
    }

    override fun unsubscribe(subscriptionInfo: FastcastMessage) {
        return delegate.unsubscribe(subscriptionInfo)
    }

    /**
     * This runs only when called, because onCleared is not overridden here and so does not clear
     * the delegate.
     */
    override fun clear() = delegate.clear()
}
