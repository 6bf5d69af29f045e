/*
 * Wraps a CardProgressRepository as a function from ComponentData to a Maybe of Progress2 state,
 * so the call can be passed wherever such a function is expected.
 */
package com.evtetec.componentfeed.viewmodel

import com.evtetec.component.personalization.repository.CardProgressRepository
import com.evtetec.model.core.Progress2
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.personalization.StateKey
import io.reactivex.Maybe

internal class AddProgressCompletedFunction(private val receiver: CardProgressRepository) :
        (ComponentData<*>) -> Maybe<StateKey.StateValue<Progress2>> {
    override fun invoke(componentData: ComponentData<*>): Maybe<StateKey.StateValue<Progress2>> {
        // The repository's Maybe comes back unchanged, so its success, empty or error result
        // reaches the caller as is.
        return receiver.addProgressCompleted(componentData)
    }
}
