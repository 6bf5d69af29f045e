/*
 * Holds pull quote colors for the divider, quote text, attribution text and quote image, marked
 * @Immutable for Compose.
 */
package com.evtetec.cuento.compose.theme.componentfeed

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class PullQuoteColorScheme(
    val dividerColor: Color,
    val quoteTextColor: Color,
    val attributionTextColor: Color,
    val quoteImageColor: Color,
)
