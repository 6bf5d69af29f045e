/*
 * A Trigger whose invocation returns an Observable that completes at once without emitting any
 * event.
 */
package com.evtetec.componentfeed.dependencies.defaults.authorization

import com.evtetec.componentfeed.viewmodel.repository.Trigger
import io.reactivex.Observable

internal class EmptyViewModelRepository : Trigger {
    override fun invoke(): Observable<Trigger.TriggerEvent> {
        return Observable.empty()
    }
}
