package com.evtetec.cuento.compose.abcnews.theme.styles

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

/**
 * Metrics of a caption row: its minimum height, its horizontal and vertical padding and the gap
 * between its parts.
 */
@Immutable
data class AbcCaptionStyle(
    val minHeight: Dp,
    val horizontalPadding: Dp,
    val verticalPadding: Dp,
    val spacing: Dp,
)
