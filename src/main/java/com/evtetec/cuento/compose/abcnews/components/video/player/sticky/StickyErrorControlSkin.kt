/*
 * Holds the visual settings of the sticky error panel: colors, text styles, button shape, icon and
 * spacing. ErrorControlTheme supplies the required colors, styles and shape, and
 * StickyErrorControl reads the fields when it renders.
 */
package com.evtetec.cuento.compose.abcnews.components.video.player.sticky

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.abc.AbcResources
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkin

/**
 * Defaults fill the spacing, a 24dp button height, the error icon resource and a black background;
 * buttonIcon may be null.
 */
data class StickyErrorControlSkin(
    val headerColor: Color,
    val headerStyle: TextStyle,
    val messageColor: Color,
    val messageStyle: TextStyle,
    @DrawableRes val buttonIcon: Int? = AbcResources.errorButtonIcon,
    val buttonBackgroundColor: Color,
    val buttonShape: Shape,
    val buttonTextColor: Color,
    val buttonTextStyle: TextStyle,
    val buttonMarginTop: Dp = 16.dp,
    val buttonHeight: Dp = 24.dp,
    val buttonIconSpace: Dp = 4.dp,
    val textMarginTop: Dp = 12.dp,
    val shouldEllipsize: Boolean = true,
    val messageMaxLines: Int = 2,
    val buttonMarginBottom: Dp = 12.dp,
    val backgroundColor: Color = Color.Black,
) : PlayerSkin
