package com.evtetec.cuento.compose.abcnews.theme.styles

import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.CardType

/**
 * Returns the [CardType] of this [Card2].
 *
 * @return [Card2] type.
 */
fun Card2.cardTypeOf(): CardType {
    // Condensed cards report their content type instead of a card type, and any variant not listed
    // resolves to CardType.OTHER rather than failing.
    return resolveCardType(this)
}

/**
 * Returns the card type of the [Card2] object. If the card is a [Card2.CardVariant.CondensedCard],
 * it returns the content type of the card. If the card is a [Card2.CardVariant.RegularCard]
 * or a [Card2.CardVariant.EnhancedCard], it returns that card's type. If the card is none of the above,
 * it returns [CardType.OTHER].
 *
 * @param card the [Card2] object for which the card type needs to be resolved
 * @return the [CardType] of the [Card2] object
 */
private fun resolveCardType(card: Card2): CardType = when (card) {
    is Card2.CardVariant.CondensedCard -> card.type
    is Card2.CardVariant.RegularCard -> card.type
    is Card2.CardVariant.EnhancedCard -> card.type
    else -> CardType.OTHER
}
