/*
 * Holds the colors, text style, shape and size used to draw an ad marker, where height and width
 * fall back to defaults unless set.
 */
package com.evtetec.media.ui.feature.ads

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkin

data class AdMarkerSkin(
    val textColor: Color,
    val backgroundColor: Color,
    val textStyle: TextStyle,
    val shape: Shape,
    val height: Dp = 24.dp,
    val width: Dp = 31.dp,
): PlayerSkin
