package com.evtetec.media.ui.feature.error.composables

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evtetec.media.ui.buildingblocks.BuildingBlockDrawables
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkin

/**
 * Skin of the player error control.
 */
data class ErrorControlSkin(
    val headerColor: Color,
    val headerStyle: TextStyle,
    val messageColor: Color,
    val messageStyle: TextStyle,
    val codeColor: Color,
    val codeStyle: TextStyle,
    @DrawableRes val buttonIcon: Int? = BuildingBlockDrawables.errorButtonIconId,
    val buttonBackgroundColor: Color,
    val buttonShape: Shape,
    val buttonTextColor: Color,
    val buttonTextStyle: TextStyle,
    val buttonMarginTop: Dp = 16.dp,
    val buttonHeight: Dp = 32.dp,
    val buttonIconSpace: Dp = 4.dp,
    val maxWidth: Dp = 275.dp,
    val textMarginTop: Dp = 8.dp,
) : PlayerSkin
