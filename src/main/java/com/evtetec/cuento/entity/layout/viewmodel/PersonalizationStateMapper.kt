/*
 * Maps each new personalization state value to a PersonalizationUpdate action tagged with the
 * ContentAction given at construction, so one mapper instance serves one content action.
 */
package com.evtetec.cuento.entity.layout.viewmodel

import com.evtetec.component.personalization.ContentAction
import com.evtetec.prism.card.personalization.StateKey

class PersonalizationStateMapper(
    private val contentAction: ContentAction
) : (StateKey.StateValue<*>) -> LayoutAction2 {
    override fun invoke(
        newState: StateKey.StateValue<*>
    ): LayoutAction2 = LayoutAction2.PersonalizationUpdate(
        contentAction, newState
    )
}
