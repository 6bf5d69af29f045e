/*
 * Styling for the learn-more button: colors, text style and shape, plus a 32dp default height and
 * 10dp default horizontal padding.
 */
package com.evtetec.media.ui.feature.ads

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkin

data class LearnMoreSkin(
    val textColor: Color,
    val backgroundColor: Color,
    val textStyle: TextStyle,
    val shape: Shape,
    val height: Dp = 32.dp,
    val padding: Dp = 10.dp,
): PlayerSkin
