/*
 * Reads the inline-interactive flag from regular and enhanced cards; every other card reports
 * false.
 */
package com.evtetec.abcnews.application.componentfeed

import com.evtetec.prism.card.Card2

val Card2.inlineInteractive: Boolean
    get() = when (this) {
        is Card2.CardVariant.RegularCard -> inlineInteractive
        is Card2.CardVariant.EnhancedCard -> inlineInteractive
        else -> false
    }
