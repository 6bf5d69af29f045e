package com.evtetec.abcnews.application.componentfeed

import com.evtetec.prism.card.Card

/**
 * Only primary regular and enhanced cards can report true.
 */
val Card.inlineInteractive: Boolean
    get() = when (this) {
        is Card.Primary.RegularCard -> isInlineInteractive
        is Card.Primary.EnhancedCard -> inlineInteractive
        else -> false
    }
