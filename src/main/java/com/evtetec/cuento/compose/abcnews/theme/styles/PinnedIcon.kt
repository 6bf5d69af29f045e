/*
 * Plain data class holding a pinned icon's outer box background and icon color.
 */
package com.evtetec.cuento.compose.abcnews.theme.styles

import androidx.compose.ui.graphics.Color

data class PinnedIcon(
    val outerBoxBackground: Color,
    val iconColor: Color
)
