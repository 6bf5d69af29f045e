/*
 * Holds the resolved values an overflow menu entry is drawn with: icon resource, icon tint, text
 * color, text style and row height.
 */
package com.evtetec.media.ui.buildingblocks.composables

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkin

data class OverflowMenuControlSkin(
    @DrawableRes val icon: Int,
    val iconTint: Color,
    val textColor: Color,
    val textStyle: TextStyle,
    val height: Dp
) : PlayerSkin
