/*
 * Holds the action bar's layout: its button style, the text style for selected options, its
 * padding, and the spacing between its content, which defaults to 0 dp.
 */
package com.evtetec.cuento.compose.theme.componentfeed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.theme.components.CuentoButtonStyle
import com.evtetec.cuento.compose.theme.components.CuentoTextStyle

@Immutable
public data class ActionBar(
    val button: CuentoButtonStyle,
    val contentSpacing: Dp = 0.dp,
    val selectedOptionsText: CuentoTextStyle,
    val padding: PaddingValues,
)
