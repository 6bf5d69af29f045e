/*
 * Holds the border, icon and hint colors for a browse landing header as one value.
 */
package com.evtetec.cuento.compose.abcnews.theme.styles

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class BrowseLandingHeaderComponentColorScheme(
    val border: Color,
    val icon: Color,
    val hint: Color,
)
