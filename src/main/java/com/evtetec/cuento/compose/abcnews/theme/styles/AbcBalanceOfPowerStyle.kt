/*
 * Holds the shape, padding and image width of a balance-of-power layout, with separate section
 * styles for its leading, trailing and center parts.
 */
package com.evtetec.cuento.compose.abcnews.theme.styles

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

@Immutable
data class AbcBalanceOfPowerStyle(
    val shape: Shape,
    val padding: PaddingValues,
    val leading: BalanceOfPowerSectionStyle,
    val trailing: BalanceOfPowerSectionStyle,
    val center: BalanceOfPowerSectionStyle,
    val imageWidth: Dp
)
