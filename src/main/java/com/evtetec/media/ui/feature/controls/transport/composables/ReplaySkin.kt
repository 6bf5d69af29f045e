/*
 * Holds the colours, text style, icon and sizes for the replay control.
 */
package com.evtetec.media.ui.feature.controls.transport.composables

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkin
import com.evtetec.media.ui.feature.controls.transport.TransportConstants

/**
 * Only textColor and textStyle are required. iconColor defaults to textColor, so the icon matches
 * the caption unless a colour is given, and icon defaults to TransportConstants.defaultIcon.
 */
data class ReplaySkin(
  val textColor: Color,
  val textStyle: TextStyle,
  @param:DrawableRes val icon: Int = TransportConstants.defaultIcon,
  val size: Dp = 44.dp,
  val iconColor: Color = textColor,
  val iconSize: Dp = 24.dp
) : PlayerSkin
