package com.evtetec.cuento.compose.abcnews.components.video.player.sticky

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkin

/**
 * Defines the styles for the Learn More button of the sticky player.
 */
data class StickyLearnMoreSkin(
    val textColor: Color,
    val backgroundColor: Color,
    val buttonBorderColor: Color,
    val buttonBorderWidth: Dp,
    val textStyle: TextStyle,
    val shape: Shape,
    val height: Dp = 24.dp,
    val width: Dp = 95.dp,
    val padding: Dp = 8.dp,
) : PlayerSkin
