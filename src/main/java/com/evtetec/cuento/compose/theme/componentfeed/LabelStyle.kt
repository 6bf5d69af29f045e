package com.evtetec.cuento.compose.theme.componentfeed

import androidx.compose.runtime.Immutable
import com.evtetec.cuento.compose.theme.components.CuentoTextStyle

/**
 * Text style of a label.
 */
@Immutable
data class LabelStyle(
    val textStyle: CuentoTextStyle,
)
