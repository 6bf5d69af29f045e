/*
 * Supplies the title, description and metadata colors of a podcast lead component.
 */
package com.evtetec.cuento.compose.abcnews.theme.styles

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class AbcPodcastLeadComponentColorScheme(
    val title: Color,
    val description: Color,
    val metadata: Color,
)
