/*
 * Holds the colours for a podcast episode's title, body text, expand/collapse label and
 * currently-playing icon.
 */
package com.evtetec.cuento.compose.abcnews.theme.styles

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class AbcPodcastEpisodeComponentColorScheme(
    val title: Color,
    val text: Color,
    val expandCollapseTextColor: Color,
    val currentlyPlayingIcon: Color
)
