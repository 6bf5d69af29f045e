/*
 * Groups two text styles, one for the error text and one for the body text, with a single Dp
 * spacing value.
 */
package com.evtetec.cuento.compose.theme.componentfeed

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import com.evtetec.cuento.compose.theme.components.CuentoTextStyle

@Immutable
data class ErrorViewStyle(
    val errorStyle: CuentoTextStyle,
    val bodyStyle: CuentoTextStyle,
    val spacing: Dp,
)
