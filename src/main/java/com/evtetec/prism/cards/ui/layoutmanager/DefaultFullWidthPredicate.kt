/*
 * Treats group cards, group placeholders, ad slot cards and empty ad blocks as full width; every
 * other Card2 variant is not.
 */
package com.evtetec.prism.cards.ui.layoutmanager

import com.evtetec.prism.card.Card2

class DefaultFullWidthPredicate : FullWidthPredicate {

    override fun isFullWidth(detail: Card2): Boolean {
        return detail is Card2.CardVariant.Group2
            || detail is Card2.CardVariant.GroupPlaceholder
            || detail is Card2.AdCard.AdSlotCard
            || detail is Card2.AdCard.EmptyBlock
    }
}
