/*
 * Pairs the title and description colors of the empty feed.
 */
package com.evtetec.cuento.compose.theme.componentfeed

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class EmptyFeedColorScheme(
    val title: Color,
    val description: Color
)
