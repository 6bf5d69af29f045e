/*
 * Builds short text fragments from card variant fields.
 */
package com.evtetec.componentfeed.data

import com.evtetec.model.core.MetadataTag2
import com.evtetec.prism.card.Card2

/**
 * Takes the first tag's title after its first '#', so 'a#b' gives ' #b'; a title with no '#' is
 * kept whole, and no tags or a null title gives an empty string.
 */
internal fun Card2.CardVariant.RegularCard.hashtagSuffix(): String =
    metadataTags.firstOrNull()
        ?.title
        ?.substringAfter("#")
        ?.let { " #$it" }
        .orEmpty()

internal fun Card2.CardVariant.EnhancedCard.formatRange(): String =
    buildString {
        append(primaryText)

        // Primary '3' and secondary '5' give '3-5'; a blank secondary gives just '3'.
        if (secondaryText.isNotBlank()) {
            append("-")
            append(secondaryText)
        }
    }
