/*
 * Holds a button's look as one immutable value: only textStyle must be given, and border, icon
 * metrics, shape, size limits and padding fall back to defaults.
 */
package com.evtetec.cuento.compose.theme.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.theme.defaults.ShapeDefaults

/**
 * With defaults, the border is 0.dp, size limits stay Dp.Unspecified, padding is zero and icon
 * size and spacing come from Material3 ButtonDefaults.
 */
@Immutable
data class CuentoButtonStyle(
    val textStyle: CuentoTextStyle,
    val borderWidth: Dp = 0.dp,
    val iconSpacing: Dp = ButtonDefaults.IconSpacing,
    val iconSize: Dp = ButtonDefaults.IconSize,
    val shape: Shape = ShapeDefaults.largeShape,
    val minHeight: Dp = Dp.Unspecified,
    val maxHeight: Dp = Dp.Unspecified,
    val minWidth: Dp = Dp.Unspecified,
    val maxWidth: Dp = Dp.Unspecified,
    val contentPadding: PaddingValues = PaddingValues(horizontal = 0.dp, vertical = 0.dp),
)
