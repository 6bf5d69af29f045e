/*
 * Describes how one player-control icon button is drawn: its drawable resource, tint, button and
 * icon sizes, and background color and shape.
 */
package com.evtetec.media.ui.buildingblocks.theme

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

data class IconButtonPlayerControlSkin(
    @DrawableRes
    val icon: Int,
    val color: Color,
    val size: Dp,
    val iconSize: Dp,
    val backgroundColor: Color,
    val backgroundShape: Shape,
) : PlayerSkin
