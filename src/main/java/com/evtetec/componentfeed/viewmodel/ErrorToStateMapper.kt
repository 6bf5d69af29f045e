/*
 * Maps a failure of a personalization action to two FeedActions. First comes a
 * PersonalizationUpdate that sets the action's state to pendingState; then comes a
 * PersonalizationToast that carries the throwable inside Lifecycle2.Error.
 */
package com.evtetec.componentfeed.viewmodel

import com.evtetec.component.personalization.ContentAction
import com.evtetec.component.personalization.Lifecycle2
import com.evtetec.prism.card.personalization.StateKey
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal class ErrorToStateMapper(
    private val personalization: ContentAction,
    private val pendingState: StateKey.StateValue<*>
) : (Throwable) -> ObservableSource<out FeedAction> {
    override fun invoke(throwable: Throwable): ObservableSource<out FeedAction> {
        // Observable.just emits the two items in this order and then completes. The state update
        // therefore always arrives before the toast action, and the returned source ends without
        // an error.
        return Observable.just(
            FeedAction.PersonalizationUpdate(
                action = personalization,
                newState = pendingState
            ),
            FeedAction.PersonalizationToast(
                action = personalization,
                actionLifeCycle = Lifecycle2.Error(throwable = throwable)
            )
        )
    }
}
