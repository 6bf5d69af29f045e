/*
 * Supplies the title, description and metadata text styles of a podcast lead component, with the
 * same field names as its color scheme.
 */
package com.evtetec.cuento.compose.abcnews.theme.styles

import androidx.compose.runtime.Immutable
import com.evtetec.cuento.compose.theme.components.CuentoTextStyle

@Immutable
data class AbcPodcastLeadComponentStyle(
    val title: CuentoTextStyle,
    val description: CuentoTextStyle,
    val metadata: CuentoTextStyle,
)
