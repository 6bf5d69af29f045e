package com.evtetec.cuento.compose.theme.componentfeed

import androidx.compose.runtime.Immutable
import com.evtetec.cuento.compose.theme.components.CuentoTextStyle

/**
 * Uses the same TextSpanStyle type as HeadingComponentStyle for inline spans.
 */
@Immutable
data class BodyComponentStyle(
    val content: CuentoTextStyle,
    val textSpanStyle: TextSpanStyle
)
