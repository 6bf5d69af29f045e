/*
 * Holds segmented control layout: vertical and horizontal toggle box padding, plus text styles for
 * toggle titles and inline actions.
 */
package com.evtetec.cuento.compose.theme.componentfeed

import androidx.compose.ui.unit.Dp
import com.evtetec.cuento.compose.theme.components.CuentoTextStyle

data class SegmentedControlStyle(
    val toggleBoxPaddingVertical: Dp,
    val toggleBoxPaddingHorizontal: Dp,
    val toggleTitleText: CuentoTextStyle,
    val inlineActionText: CuentoTextStyle
)
