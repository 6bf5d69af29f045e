/*
 * Holds the look of the sticky ad label, which StickyAdMarkerControl reads after casting the
 * provided skin.
 */
package com.evtetec.cuento.compose.abcnews.components.video.player.sticky

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkin

/**
 * Width and height default to 31 by 24 dp and fix the label box size exactly.
 */
data class StickyAdMarkerSkin(
    val textColor: Color,
    val textStyle: TextStyle,
    val backgroundColor: Color,
    val shape: Shape,
    val padding: Dp = 8.dp,
    val height: Dp = 24.dp,
    val width: Dp = 31.dp

): PlayerSkin
