/*
 * Holds the text color and text style that CastDeviceInfoControl applies to the device-name label.
 */
package com.evtetec.media.ui.feature.chromecast.composables

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkin

data class CastDeviceInfoControlSkin(
    val color: Color,
    val style: TextStyle,
) : PlayerSkin
