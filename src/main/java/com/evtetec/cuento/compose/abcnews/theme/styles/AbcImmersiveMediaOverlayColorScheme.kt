package com.evtetec.cuento.compose.abcnews.theme.styles

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Color styles to apply to the Immersive Media Overlay
 */
@Immutable
data class AbcImmersiveMediaOverlayColorScheme(
    val title: Color,
    val subTitle: Color,
    val topGradientColors: List<Color>,
    val bottomGradientColors: List<Color>,
    val centeredGradientBackgroundColor: Color
)
