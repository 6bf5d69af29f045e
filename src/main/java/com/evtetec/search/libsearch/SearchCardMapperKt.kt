/*
 * toCard turns a CustomSearchCard into a condensed card. It copies the id, primary text, content
 * type and span text.
 */
package com.evtetec.search.libsearch

import android.net.Uri
import com.evtetec.model.search.CustomSearchCard
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.CardStyle
import com.evtetec.prism.card.MediaBadge
import com.evtetec.prism.card.createCardType

fun CustomSearchCard.toCard(): Card2.CardVariant.CondensedCard {
    // Each card gets a tap action parsed from the same constant, so nothing in it depends on the
    // search card. The card also has no availability text, no detail tags and no media badge.
    val cardBundle = Uri.parse("")
    return Card2.CardVariant.CondensedCard(
        id = this@toCard.id,
        primaryText = this@toCard.primaryText,
        availabilityIndicator = "",
        type = createCardType(this@toCard.contentType),
        detailTags = emptyList(),
        tapAction = cardBundle,
        mediaBadge = MediaBadge(MediaBadge.MediaBadgeType.NONE),
        cardStyle = CardStyle(spanText = this@toCard.spanText)
    )
}
