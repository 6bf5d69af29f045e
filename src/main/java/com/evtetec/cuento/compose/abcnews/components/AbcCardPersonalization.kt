/*
 * Decides whether a card counts as personalized by looking up its ModelKey personalization state
 * and reducing it to a Boolean through a when over the state variants.
 */
package com.evtetec.cuento.compose.abcnews.components

import com.evtetec.model.core.ContentState
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.findPersonalizationState
import com.evtetec.prism.card.personalization.ModelKey
import com.evtetec.prism.card.personalization.StateKey

fun isCardPersonalized(componentData: ComponentData<*>): Boolean = componentData.hasPersonalizationValue()

// True only when the personalization state holds a value equal to the empty content state
private fun ComponentData<*>.hasPersonalizationValue(): Boolean {
    return when (val state = findPersonalizationState(ModelKey)) {
        // A missing state and every state other than a loaded Value count as not personalized.
        null,
        is StateKey.StateValue.Empty,
        is StateKey.StateValue.Loading,
        is StateKey.StateValue.Updating -> false

        is StateKey.StateValue.Value -> state.data == ContentState.Empty
    }
}
