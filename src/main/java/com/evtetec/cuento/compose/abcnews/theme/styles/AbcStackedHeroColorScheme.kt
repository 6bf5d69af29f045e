package com.evtetec.cuento.compose.abcnews.theme.styles

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Defines this is a data class representing the color scheme for Stack Hero in ABC theme.
 * It contains the color for text links.
 *
 * @property textLinkColor The color used for text links.
 */
@Immutable
data class StackedHeroColorScheme(
    val textLinkColor: Color,
)
