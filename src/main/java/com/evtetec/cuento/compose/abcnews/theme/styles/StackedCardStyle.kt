/*
 * Collects everything a stacked card is drawn with: text styles, divider thickness and padding,
 * badge styles, content spacing, footer padding, thumbnail shape and a base card style. All of it
 * travels as one immutable value that also implements CardUiMarker.
 */
package com.evtetec.cuento.compose.abcnews.theme.styles

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import com.evtetec.cuento.compose.theme.components.BadgeStyle
import com.evtetec.cuento.compose.theme.components.CardStyle
import com.evtetec.cuento.compose.theme.components.CuentoTextStyle
import com.evtetec.cuento.compose.theme.components.Predicate
import com.evtetec.prism.cards.compose.ui.CardUiMarker

@Immutable
data class StackedCardStyle(
    val title: CuentoTextStyle,
    val secondaryText: CuentoTextStyle,
    val dividerThickness: Dp,
    val dividerPaddingValues: PaddingValues,
    val metaData: CuentoTextStyle,
    val metaDataPaddingValues: PaddingValues,
    val metadataVisibilityPredicate: Predicate<List<String>>,
    val badge: CuentoTextStyle,
    val mediaBadge: BadgeStyle,
    val durationBadgeStyle: AbcDurationBadgeStyle,
    val stateBadge: AbcStateBadgeStyle,
    val bottomContentSpacing: Dp,
    val horizontalContentSpacing: Dp,
    val bottomContentVerticalArrangement: Dp,
    val thumbnailCornerShape: Shape,
    val footerVerticalPadding: Dp,
    val cardContentStyle: CardStyle
) : CardUiMarker
