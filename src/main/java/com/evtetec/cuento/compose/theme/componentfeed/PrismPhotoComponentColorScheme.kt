/*
 * Holds the text colors for a photo component's title, caption, contributors and show more or less
 * text.
 */
package com.evtetec.cuento.compose.theme.componentfeed

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class PrismPhotoComponentColorScheme(
    val title: Color,
    val caption: Color,
    val contributors: Color,
    val showMoreLessText: Color
)
