/*
 * Holds the byline colors for its base text, the contributor names and the contributor links.
 */
package com.evtetec.cuento.compose.theme.componentfeed

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class BylineComponentColorScheme(
    val content: Color,
    val contributors: Color,
    val contributorLink: Color
)
