/*
 * Holds four Dp measurements for a pinned element's outer box and padding.
 */
package com.evtetec.cuento.compose.abcnews.theme.styles

import androidx.compose.ui.unit.Dp

data class PinnedStyle(
    val outerBoxSize: Dp,
    val outerBoxPadding: Dp,
    val outerBoxCorner: Dp,
    val padding: Dp,
)
