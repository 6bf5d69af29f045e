/*
 * Holds three colors: one for the title and one for each end of a gradient.
 */
package com.evtetec.cuento.compose.abcnews.theme.styles

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class AbcShowLeadComponentColorScheme(
    val title: Color,
    val gradientStart: Color,
    val gradientEnd: Color
)
