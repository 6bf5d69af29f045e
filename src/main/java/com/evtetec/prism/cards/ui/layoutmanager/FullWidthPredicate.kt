/*
 * Decides whether a given Card2 must span the whole grid row.
 */
package com.evtetec.prism.cards.ui.layoutmanager

import com.evtetec.prism.card.Card2

interface FullWidthPredicate {
    fun isFullWidth(detail: Card2): Boolean
}
