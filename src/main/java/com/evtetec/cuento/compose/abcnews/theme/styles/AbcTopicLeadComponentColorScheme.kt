package com.evtetec.cuento.compose.abcnews.theme.styles

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Class containing colors used for the topic lead component.
 *
 * @property title The color to use for the topic title
 * @property gradientStart The start color of the gradient overlaid on the image.
 * @property gradientEnd The end color of the gradient overlaid on the image.
 */
@Immutable
data class AbcTopicLeadComponentColorScheme(
    val title: Color,
    val gradientStart: Color,
    val gradientEnd: Color,
)
