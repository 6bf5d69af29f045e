/*
 * Returns the type of a condensed, regular or enhanced card variant, and null for any other Card2.
 */
package com.evtetec.search.libsearch.entity.viewModel

import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.CardType

fun toCardAction(card: Card2): CardType? =
    when (card) {
        is Card2.CardVariant.CondensedCard -> card.type
        is Card2.CardVariant.RegularCard -> card.type
        is Card2.CardVariant.EnhancedCard -> card.type
        else -> null
    }
