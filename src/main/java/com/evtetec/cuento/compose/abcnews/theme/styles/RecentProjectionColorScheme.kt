/*
 * Groups the colours of recent projections: a nested not-yet-projected scheme, the footer button,
 * default and recent dates, and the image placeholder fallback.
 */
package com.evtetec.cuento.compose.abcnews.theme.styles

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class RecentProjectionColorScheme(
    val notYetProjected: NotYetProjectedColorScheme,
    val footerTextButton: Color,
    val defaultDate: Color,
    val recentDate: Color,
    val imagePlaceholderFallback: Color,
)
