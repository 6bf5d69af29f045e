/*
 * Adjusts a base StackedCardStyle for one card by its tags and CardType: cards tagged
 * "NestedInNode" get two-line titles without all caps, and podcast show cards get 12dp horizontal
 * spacing with zero-corner thumbnail and content shapes. The `when` branches are checked top to
 * bottom and the first match wins; unmatched cards keep the base style.
 */
package com.evtetec.cuento.compose.abcnews.theme.styles

import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.theme.defaults.ShapeDefaults
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.CardType
import com.evtetec.prism.cards.compose.ui.ConfigurationMapper

/**
 * Configures [StackedCardStyle] depending on the card's tags and its [CardType].
 */
class NestedCardStyleConfigurator : ConfigurationMapper<StackedCardStyle> {

    override fun map(
        componentDetail: Card2,
        baseConfiguration: StackedCardStyle
    ): StackedCardStyle = when {
        // A SHOW card with the tag gets the same title change as the generic tag branch below.
        componentDetail.tags.contains("NestedInNode") &&
                componentDetail.cardTypeOf() == CardType.SHOW -> {
            baseConfiguration.copy(
                title = baseConfiguration.title.copy(
                    minimumLines = 2,
                    maxLines = 2,
                    textAllCaps = false,
                ),
            )
        }

        componentDetail.cardTypeOf() == CardType.PODCAST_SHOW -> {
            baseConfiguration.copy(
                horizontalContentSpacing = 12.dp,
                thumbnailCornerShape = ShapeDefaults.zeroCornerShape,
                cardContentStyle = baseConfiguration.cardContentStyle.copy(
                    shape = ShapeDefaults.zeroCornerShape
                )
            )
        }

        // A PODCAST_SHOW card with this tag has already matched the branch above, so it keeps the
        // base title settings.
        componentDetail.tags.contains("NestedInNode") -> {
            baseConfiguration.copy(
                title = baseConfiguration.title.copy(
                    minimumLines = 2,
                    maxLines = 2,
                    textAllCaps = false,
                ),
            )
        }
        else -> baseConfiguration
    }
}
