/*
 * Pairs the text styles for a podcast episode's title and body text as one immutable value.
 */
package com.evtetec.cuento.compose.abcnews.theme.styles

import androidx.compose.runtime.Immutable
import com.evtetec.cuento.compose.theme.components.CuentoTextStyle

@Immutable
data class AbcPodcastEpisodeComponentStyle(
    val title: CuentoTextStyle,
    val text: CuentoTextStyle,
)
