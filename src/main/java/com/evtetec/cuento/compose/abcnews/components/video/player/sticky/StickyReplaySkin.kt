/*
 * Holds the look of the sticky replay button; only the icon color must be given, and every other
 * field has a default.
 */
package com.evtetec.cuento.compose.abcnews.components.video.player.sticky

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.theme.defaults.ColorPalette
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkin
import com.evtetec.media.ui.feature.controls.transport.TransportConstants

/**
 * By default a 22 dp icon sits inside a 44 dp circle filled with ColorPalette.scrimDeepest.
 */
data class StickyReplaySkin(
    val iconColor: Color,
    @DrawableRes val icon: Int = TransportConstants.defaultIcon,
    val size: Dp = 44.dp,
    val backgroundColor: Color = ColorPalette.scrimDeepest,
    val iconSize: Dp = 22.dp
): PlayerSkin
