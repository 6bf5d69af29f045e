/*
 * Holds heading colors, one for the heading text and one for its inline text spans.
 */
package com.evtetec.cuento.compose.theme.componentfeed

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class HeadingComponentColorScheme(
    val content: Color,
    val textSpanStyle: Color,
)
