package com.evtetec.cuento.compose.abcnews.theme.styles

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class NotYetProjectedColorScheme(

    /**
     * Not Yet Projected background color.
     */
    val background: Color,

    /**
     * Not Yet Projected tile background color.
     */
    val tileBackground: Color,

    /**
     * Not Yet Projected icon color.
     */
    val iconColor: Color
)
