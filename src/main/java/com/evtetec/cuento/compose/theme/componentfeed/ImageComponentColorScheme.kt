/*
 * Holds image component colors for the caption, the credit line and the show-more/less control.
 */
package com.evtetec.cuento.compose.theme.componentfeed

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class ImageComponentColorScheme(
    val caption: Color,
    val credit: Color,
    val showMoreLess: Color
)
