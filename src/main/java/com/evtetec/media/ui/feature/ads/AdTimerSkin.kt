/*
 * Text color and style for the ad timer, with no shape or size.
 */
package com.evtetec.media.ui.feature.ads

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkin

data class AdTimerSkin(
    val textColor: Color,
    val textStyle: TextStyle,
): PlayerSkin
