/*
 * Describes an information dialog's four text styles and its button shape and border width.
 */
package com.evtetec.cuento.compose.theme.componentfeed

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.theme.components.CuentoTextStyle
import com.evtetec.cuento.compose.theme.defaults.ShapeDefaults

/**
 * The defaults give zero-corner buttons and no border, so a theme only has to supply the four text
 * styles.
 */
@Immutable
data class InformationDialogStyle(
    val titleTextStyle: CuentoTextStyle,
    val messageTextStyle: CuentoTextStyle,
    val confirmationTextStyle: CuentoTextStyle,
    val dismissTextStyle: CuentoTextStyle,
    val buttonShape: Shape = ShapeDefaults.zeroCornerShape,
    val borderWidth: Dp = 0.dp
)
