/*
 * Adjusts three shared ABC News theme styles on top of AbcNewsThemeStyles, and CompactTheme and
 * RegularTheme both extend this class and keep these overrides. Each override copies the parent's
 * style and replaces only the named fields, so every other field keeps the parent's value.
 */
package com.evtetec.abcnews.theme.custom

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.abcnews.theme.custom.AbcNewsThemeStyles
import com.evtetec.cuento.compose.abcnews.theme.styles.InlineCardStyle
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcArticleEmbedStyle
import com.evtetec.cuento.compose.abcnews.theme.styles.StackedCardStyle
import com.evtetec.cuento.compose.theme.components.Predicate
import com.evtetec.cuento.compose.theme.PrismTypography
import com.evtetec.helper.app.DateHelper
import com.evtetec.helper.app.DatePattern
import com.evtetec.model.core.AspectRatio

@Immutable
open class BaseTheme(prismTypography: PrismTypography) : AbcNewsThemeStyles(prismTypography) {
    /**
     * Metadata is shown only when DateHelper reports the predicate's input as within four hours,
     * read with the UTC date pattern.
     */
    override val articleEmbed: AbcArticleEmbedStyle =
        super.articleEmbed.copy(
            metadataVisibilityPredicate = Predicate { DateHelper.isWithinFourHours(DatePattern.UTC, it) }
        )

    /**
     * The copy replaces the parent's predicate outright instead of combining with it.
     */
    override val stackedCardStyle: StackedCardStyle =
        super.stackedCardStyle.copy(
            // Metadata is hidden for items nested in another node
            metadataVisibilityPredicate = Predicate { metadataTags ->
                metadataTags.contains("NestedInNode").not()
            }
        )

    /**
     * Inline cards get a fixed 140 dp image width with a Fit thumbnail.
     */
    override val inlineCardStyle: InlineCardStyle =
        super.inlineCardStyle.copy(
            imageWidth = 140f.dp,
            thumbnailAspectRatio = AspectRatio.Fit
        )
}
