/*
 * Groups the card style, three text styles, two paddings, a spacing and a shape that together
 * describe how one breaking news item is drawn, as a single value.
 */
package com.evtetec.cuento.compose.abcnews.theme.styles

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import com.evtetec.cuento.compose.theme.components.CardStyle
import com.evtetec.cuento.compose.theme.components.CuentoTextStyle

@Immutable
data class BreakingNewsStyle(
    val cardStyle: CardStyle,
    val primaryText: CuentoTextStyle,
    val timestamp: CuentoTextStyle,
    val badgeText: CuentoTextStyle,

    val badgePadding: PaddingValues,
    val contentPadding: PaddingValues,

    val contentSpacing: Dp,

    val shape: Shape,
)
