/*
 * Holds the body text colors for the main content, inline text spans and the show-more/less
 * toggle.
 */
package com.evtetec.cuento.compose.theme.componentfeed

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class BodyComponentColorScheme(
    val content: Color,
    val textSpanStyle: Color,
    val showMoreLessText: Color,
)
