/*
 * Merges extra personalization state into component data and returns the result as a plain
 * ComponentData. Only standard and card component data can be merged, and entries passed in
 * replace existing ones that have the same key.
 */
package com.evtetec.cuento.entity.layout.viewmodel

import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.personalization.StateKey

fun ComponentData<*>.withPersonalization(personalization: Map<StateKey<*>, StateKey.StateValue<*>>): ComponentData<*> =

    applyPersonalization(personalization)

/**
 * Copies the data with this.personalization + personalization, so on a duplicate key the value
 * passed in wins; any other ComponentData subtype throws IllegalStateException through error.
 */
private fun <Detail : Card2, Data : ComponentData<Detail>>
        Data.applyPersonalization(personalization: Map<StateKey<*>, StateKey.StateValue<*>>): Data = when (this) {
    is ComponentData.StandardComponentData<*> ->
        copy(personalization = this.personalization + personalization) as Data
    is ComponentData.CardComponentData<*> ->
        copy(personalization = this.personalization + personalization) as Data
    else -> error("Unexpected data $this")
}
