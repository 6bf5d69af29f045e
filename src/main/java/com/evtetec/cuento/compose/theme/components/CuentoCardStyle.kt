package com.evtetec.cuento.compose.theme.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.theme.defaults.ShapeDefaults

/**
 * With no arguments this gives a 0.dp border, ShapeDefaults.zeroCornerShape and a default
 * ElevationStyle.
 */
@Immutable
data class CardStyle(
    val borderSize: Dp = 0.dp,
    val shape: Shape = ShapeDefaults.zeroCornerShape,
    val cardElevation: ElevationStyle = ElevationStyle(),
)
