/*
 * Supplies recovery results when a personalization request fails. The action and fallback value
 * are fixed at construction, and each throwable is turned into an update followed by an error
 * toast.
 */
package com.evtetec.cuento.entity.layout.viewmodel

import com.evtetec.component.personalization.ContentAction
import com.evtetec.component.personalization.Lifecycle2
import com.evtetec.prism.card.personalization.StateKey
import io.reactivex.Observable
import io.reactivex.ObservableSource

class PersonalizationFallback(
    private val action: ContentAction,
    private val update: StateKey.StateValue<*>,
) : (Throwable) -> ObservableSource<out LayoutAction2> {
    override fun invoke(throwable: Throwable): ObservableSource<out LayoutAction2> {
        // Observable.just emits the fallback update first, then the toast, then completes, so the
        // failure becomes ordinary results rather than an error.
        return Observable.just(
            LayoutAction2.PersonalizationUpdate(action, update),
            LayoutAction2.PersonalizationToast(
                action,
                Lifecycle2.Error(throwable),
            ),
        )
    }
}
