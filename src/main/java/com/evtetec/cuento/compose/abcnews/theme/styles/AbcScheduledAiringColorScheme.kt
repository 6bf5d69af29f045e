/*
 * Colors for a scheduled airing: two background variants and text coloring given as a
 * BackgroundContentColor.
 */
package com.evtetec.cuento.compose.abcnews.theme.styles

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import com.evtetec.cuento.compose.theme.components.BackgroundContentColor

@Immutable
data class AbcScheduledAiringColorScheme(
    val defaultBackground: Color,
    val darkBackground: Color,
    val text: BackgroundContentColor
)
