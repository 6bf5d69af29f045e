/*
 * Wraps ProgressRepository.hideProgress as a function from ComponentData to a Maybe of
 * HideProgressState, so hiding progress can be passed as a function value.
 */
package com.evtetec.componentfeed.viewmodel

import com.evtetec.component.personalization.repository.ProgressRepository
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.personalization.HideProgressState
import com.evtetec.prism.card.personalization.StateKey
import io.reactivex.Maybe

internal class HideProgressFunction(private val receiver: ProgressRepository) :
        (ComponentData<*>) -> Maybe<StateKey.StateValue<HideProgressState>> {
    override fun invoke(componentData: ComponentData<*>): Maybe<StateKey.StateValue<HideProgressState>> {
        // Hands back the repository's Maybe untouched, so an empty or failing result reaches the
        // caller directly.
        return receiver.hideProgress(componentData)
    }
}
