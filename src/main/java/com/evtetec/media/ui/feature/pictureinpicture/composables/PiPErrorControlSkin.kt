package com.evtetec.media.ui.feature.pictureinpicture.composables

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkin

/**
 * PiPErrorControlSkin defines the skin for the PiP error control.
 */
public data class PiPErrorControlSkin(
    val headerColor: Color,
    val backgroundColor: Color,
    val headerStyle: TextStyle,
    val maxWidth: Dp = 275.dp
) : PlayerSkin
