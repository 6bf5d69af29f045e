/*
 * Accepts a component only when its detail is a group, group placeholder, ad node or ad slot card.
 */
package com.evtetec.prism.cards.compose.ui.lists

import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentData

public class ContainerComponentFilter : ComponentFilter {
    override fun accepts(component: ComponentData<out Card2>): Boolean =
        when (component.detail) {
            is Card2.CardVariant.Group2 -> true
            is Card2.CardVariant.GroupPlaceholder -> true
            is Card2.AdCard.Node2 -> true
            is Card2.AdCard.AdSlotCard -> true
            else -> false
        }
}
