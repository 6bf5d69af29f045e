/*
 * Marks a component's progress as hidden by calling a ComponentCleaner and then emitting
 * HideProgressState(true). The component must carry a HideProgressStateKey state, or the result is
 * an illegal-argument error Maybe.
 */
package com.evtetec.component.personalization.repository

import com.evtetec.extension.rx.andThenJust
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.findPersonalizationState
import com.evtetec.prism.card.personalization.HideProgressState
import com.evtetec.prism.card.personalization.HideProgressStateKey
import com.evtetec.prism.card.personalization.StateKey.StateValue
import com.evtetec.throwable.illegalArgumentMaybe
import io.reactivex.Completable
import io.reactivex.Maybe

class ProgressRepository(private val personalizationRepository: ComponentCleaner) {
    fun hideProgress(componentData: ComponentData<*>) = setHideProgress(componentData, personalizationRepository::hideProgress)

    private fun setHideProgress(
        componentData: ComponentData<*>,
        hideProgressAction: (ComponentData<*>) -> Completable
    ): Maybe<StateValue<HideProgressState>> {
        // Only the presence of this state matters: an already hidden or updating state still
        // reaches the backend, unlike the follow checks.
        val removeProgressState = componentData.findPersonalizationState(HideProgressStateKey)
        return removeProgressState?.let {
            hideProgressAction(componentData).andThenJust(
                StateValue.Value(HideProgressState(true))
            )
        } ?: illegalArgumentMaybe("Cannot set hide progress state to true for $componentData")
    }
}
