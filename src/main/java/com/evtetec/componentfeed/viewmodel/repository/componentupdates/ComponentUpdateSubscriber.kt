/*
 * Declares the contract for turning a FastcastMessage into a stream of ComponentUpdate, undoing
 * one subscription, and dropping all of them.
 */
package com.evtetec.componentfeed.viewmodel.repository.componentupdates

import com.evtetec.model.core.FastcastMessage
import io.reactivex.Observable

interface ComponentUpdateSubscriber {
    fun subscribe(subscriptionInfo: FastcastMessage): Observable<ComponentUpdate>
    fun unsubscribe(subscriptionInfo: FastcastMessage)

    fun clear()
}
