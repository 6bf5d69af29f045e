package com.evtetec.media.ui.feature.controls.transport.composables

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkin

/**
 * Holds the values for the seek bar UI.
 */
data class SeekBarSkin(
    val sliderThumbColor: Color,
    val inactiveTrackColor: Color,
    val activeTrackColor: Color,
    val inactiveAdColor: Color,
    val activeAdColor: Color,
    val sliderCornerRadius: Dp = 2.dp,
    val progressTextColor: Color,
    val progressTextStyle: TextStyle
) : PlayerSkin
