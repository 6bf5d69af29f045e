/*
 * Helpers that rebuild immutable feed models: one casts request parameters to a follow-up page
 * request, one merges personalization state into component data, and one swaps the data inside a
 * conditional ad component. The two data helpers branch on the runtime subtype and call error()
 * for any subtype they do not handle.
 */
package com.evtetec.componentfeed.viewmodel

import com.evtetec.componentfeed.data.PageRequest
import com.evtetec.componentfeed.data.ComponentFeedRequestParameters
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.personalization.StateKey

/**
 * Throws ClassCastException when the parameters hold any page request other than NonInitial.
 */
private fun ComponentFeedRequestParameters.nonInitial(): PageRequest.NonInitial {
    return (pageRequestParameters as PageRequest.NonInitial)
}

private fun <Detail : Card2, Data : ComponentData<Detail>> Data.withPersonalization(
    personalization: Map<StateKey<*>, StateKey.StateValue<*>>
): Data {
    // Map plus keeps existing keys but lets the argument's entries win, so a duplicate key takes
    // the incoming value.
    return when (this) {
        is ComponentData.StandardComponentData<*> -> this.copy(personalization = this.personalization + personalization)
        is ComponentData.CardComponentData<*> -> this.copy(personalization = this.personalization + personalization)
        else -> error("Unexpected data $this")
    } as Data
}

fun <Detail : Card2, Cond : Card2.AdCard.Variant2.ConditionalComponent<Detail>> Cond.copyWithData(
    data: ComponentData<Detail>
): Card2.AdCard.Variant2.ConditionalComponent<out Card2> {
    return when (data.detail) {
        is Card2.CardVariant -> (this).copy(data = data)
        is Card2.AdCard -> (this).copy(data = data as ComponentData.StandardComponentData)
        else -> error("Unexpected data $data")
    }
}
