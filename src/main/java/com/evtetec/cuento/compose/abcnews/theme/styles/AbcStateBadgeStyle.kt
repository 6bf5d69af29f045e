/*
 * Holds how a state badge is aligned and which text style it uses.
 */
package com.evtetec.cuento.compose.abcnews.theme.styles

import androidx.compose.ui.Alignment
import com.evtetec.cuento.compose.theme.components.CuentoTextStyle

data class AbcStateBadgeStyle(
    val alignment: Alignment,
    val textStyle: CuentoTextStyle
)
