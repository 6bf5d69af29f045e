/*
 * Immutable layout and typography settings for a scheduled airing: container padding, the title
 * style, and the program time label's style, fixed width, height and shape.
 */
package com.evtetec.cuento.compose.abcnews.theme.styles

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import com.evtetec.cuento.compose.theme.components.CuentoTextStyle

@Immutable
data class AbcScheduledAiringStyle(
    val containerPadding: PaddingValues,
    val programTime: CuentoTextStyle,
    val programTimeWidth: Dp,
    val programTimeHeight: Dp,
    val programTimeShape: Shape,
    val title: CuentoTextStyle
)
