package com.evtetec.componentfeed.overflow

import com.evtetec.componentfeed.data.formatRange
import com.evtetec.componentfeed.data.hashtagSuffix
import com.evtetec.extension.castOrNullKClass
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentData

// Enhanced cards use their formatted range; otherwise the regular card's primary text and hashtag suffix.
fun getOverflowTitle(
    data: ComponentData<*>
): String? =
    when (data) {
        is ComponentData.CardComponentData<*> -> {
            // A non-enhanced card, or a null formatRange, falls back; a missing primary text or
            // hashtag suffix becomes empty, so this returns an empty title rather than null.
            data.detail.castOrNullKClass(Card2.CardVariant.EnhancedCard::class)?.formatRange()
                ?: "${data.detail.castOrNullKClass(Card2.CardVariant.RegularCard::class)?.primaryText ?: ""}${data.detail.castOrNullKClass(Card2.CardVariant.RegularCard::class)?.hashtagSuffix() ?: ""}"
        }
        is ComponentData.StandardComponentData<*> -> null
    }

/**
 * The title the overflow menu shows for a component by default: its overflow title, else empty.
 */
fun defaultOverflowMenuTitle(data: ComponentData<*>): String = getOverflowTitle(data) ?: ""
