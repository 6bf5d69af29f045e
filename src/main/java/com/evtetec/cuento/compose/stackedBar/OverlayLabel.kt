/*
 * Two label kinds, left and right, each carrying text, a text style and a horizontal offset.
 */
package com.evtetec.cuento.compose.stackedBar

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/**
 * The base keeps its own private text and style; callers read the subclasses' public copies
 * instead.
 */
@Immutable
sealed class OverlayLabel(
    private val text: String,
    private val style: TextStyle
) {
    @Immutable
    data class Left(
        val text: String,
        val style: TextStyle,
        val offsetLeftX: Dp
    ) : OverlayLabel(text, style)

    @Immutable
    data class Right(
        val text: String,
        val style: TextStyle,
        val offsetRightX: Dp
    ) : OverlayLabel(text, style)
}
