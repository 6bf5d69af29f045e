package com.evtetec.cuento.compose.abcnews.components.video.player.data

import androidx.compose.runtime.Immutable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Gradient values for the video player.
@Immutable
data class MediaGradientValues(
    val alignment: Alignment = Alignment.Center,
    val gradientVerticalPadding: Dp = 0.dp,
    val topColorList: List<Color> = listOf(),
    val bottomColorList: List<Color> = listOf(),
    val centeredGradientBackgroundColor: Color = Color.Transparent
)
