package com.evtetec.media.ui.feature.controls.transport.composables

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkin

/**
 * The initial skin object implementation inherits [PlayerSkin]
 * This holds the values for the [LoadingTransportControl]
 */
data class LoadingTransportSkin(
    val indicatorColor: Color,
    val size: Dp = LinearSeekBarDefaults.indicatorSize,
    val indicatorSize: Dp = LinearSeekBarDefaults.dotSize,
    val backgroundColor: Color = LinearSeekBarDefaults.trackColor,
    val trackColor: Color = LinearSeekBarDefaults.indicatorColor,
    val strokeWidth: Dp = LinearSeekBarDefaults.strokeWidth,
    val padding: Dp = LinearSeekBarDefaults.minPadding
) : PlayerSkin
