/*
 * Declares a predicate that decides whether a given component is accepted.
 */
package com.evtetec.prism.cards.compose.ui.lists

import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentData

public interface ComponentFilter {
    public fun accepts(component: ComponentData<out Card2>): Boolean
}
