/*
 * Wraps each new state value in a FeedAction.PersonalizationUpdate tied to the ContentAction fixed
 * at construction, so one mapper instance serves a single action.
 */
package com.evtetec.componentfeed.viewmodel

import com.evtetec.component.personalization.ContentAction
import com.evtetec.prism.card.personalization.StateKey

internal class PersonalizationStateMapper(
    private val personalization: ContentAction
) : (StateKey.StateValue<*>) -> FeedAction {
    override fun invoke(newState: StateKey.StateValue<*>): FeedAction {
        return FeedAction.PersonalizationUpdate(
            action = personalization,
            newState = newState
        )
    }
}
