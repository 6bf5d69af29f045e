/*
 * Groups the colors, text styles and sizes that Metadata uses to draw its title, subtitle, tags
 * and thumbnail.
 */
package com.evtetec.media.ui.feature.metadata.model

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkin

/**
 * The Dp fields default to 0.dp, which gives the thumbnail zero size.
 */
data class MetadataSkin(
    val titleColor: Color,
    val titleStyle: TextStyle,
    val subtitleColor: Color,
    val subtitleStyle: TextStyle,
    val tagsColor: Color,
    val tagsStyle: TextStyle,
    val stationIconPadding: Dp = 0.dp,
    val stationIconWidth: Dp = 0.dp,
    val titlePadding: Dp = 0.dp,
    val logoHeight: Dp = 0.dp
): PlayerSkin
