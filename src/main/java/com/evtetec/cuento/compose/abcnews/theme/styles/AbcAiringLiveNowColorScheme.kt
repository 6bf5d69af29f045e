/*
 * Groups the colours of a live-now airing element: a title colour, a live-now background/content
 * pair, and a default and a dark background.
 */
package com.evtetec.cuento.compose.abcnews.theme.styles

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import com.evtetec.cuento.compose.theme.components.BackgroundContentColor

@Immutable
data class AbcAiringLiveNowColorScheme(
    val title: Color,
    val liveNow: BackgroundContentColor,
    val defaultBackgroundColor: Color,
    val darkBackgroundColor: Color,
)
