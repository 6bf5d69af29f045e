/*
 * Sets how an image component styles its caption and credit text, and how far the caption sits
 * from the top.
 */
package com.evtetec.cuento.compose.theme.componentfeed

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import com.evtetec.cuento.compose.components.TruncationMode
import com.evtetec.cuento.compose.theme.components.CuentoTextStyle
import com.evtetec.cuento.compose.theme.defaults.ShapeDefaults

/**
 * Only caption, credit and captionTopPadding must be passed. Truncation defaults to
 * TruncationMode.NONE and the padded shape defaults to ShapeDefaults.zeroCornerShape.
 */
@Immutable
data class ImageComponentStyle(
    val caption: CuentoTextStyle,
    val credit: CuentoTextStyle,
    val captionTopPadding: Dp,
    val cuentoExpandableTextDecorationType: TruncationMode = TruncationMode.NONE,
    val paddedShape: Shape = ShapeDefaults.zeroCornerShape
)
