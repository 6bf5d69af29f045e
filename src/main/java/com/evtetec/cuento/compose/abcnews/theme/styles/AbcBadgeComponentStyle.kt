/*
 * Bundles the padding, title text style, shape and height of a badge into one value object.
 */
package com.evtetec.cuento.compose.abcnews.theme.styles

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import com.evtetec.cuento.compose.theme.components.CuentoTextStyle

/**
 * Data class equality covers all four fields, so Compose can skip work when an equal style is
 * passed in again.
 */
@Immutable
data class AbcBadgeComponentStyle(
    val padding: PaddingValues,
    val title: CuentoTextStyle,
    val shape: Shape,
    val height: Dp
)
