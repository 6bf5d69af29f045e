/*
 * Bundles the colors, shapes and text style the seek bar draws with; as a data class, two skins
 * with equal fields compare equal.
 */
package com.evtetec.media.ui.feature.controls.transport.composables

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkin

data class LinearSeekBarSkin(
    val sliderBackgroundColor: Color,
    val sliderBarShape: Shape,
    val sliderThumbShape: Shape,
    val liveTextColor: Color,
    val liveTextStyle: TextStyle,
) : PlayerSkin
