/*
 * Holds the text styles, truncation mode and shape that a photo component in the component feed
 * draws with.
 */
package com.evtetec.cuento.compose.theme.componentfeed

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Shape
import com.evtetec.cuento.compose.components.TruncationMode
import com.evtetec.cuento.compose.theme.components.CuentoTextStyle
import com.evtetec.cuento.compose.theme.defaults.ShapeDefaults

/**
 * Truncation defaults to NONE and shape to zero corners, so only the three text styles must be
 * given.
 */
@Immutable
public data class CuentoPhotoComponentStyle(
    internal val title: CuentoTextStyle,
    internal val caption: CuentoTextStyle,
    internal val contribution: CuentoTextStyle,
    internal val cuentoExpandableTextDecorationType: TruncationMode = TruncationMode.NONE,
    internal val shape: Shape = ShapeDefaults.zeroCornerShape
)
