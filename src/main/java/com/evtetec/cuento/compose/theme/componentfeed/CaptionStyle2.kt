/*
 * Same shape as CaptionStyle, one immutable CuentoTextStyle, but kept as a separate type.
 */
package com.evtetec.cuento.compose.theme.componentfeed

import androidx.compose.runtime.Immutable
import com.evtetec.cuento.compose.theme.components.CuentoTextStyle

@Immutable
data class CaptionStyle2(
    val textStyle: CuentoTextStyle,
)
