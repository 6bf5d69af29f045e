/*
 * Groups the outer padding, text style, icon padding and icon height of a progress badge. All four
 * are required, and data-class equality compares them all.
 */
package com.evtetec.cuento.compose.theme.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp

data class ProgressBadgeStyle(
    val padding: PaddingValues,
    val textStyle: CuentoTextStyle,
    val iconPadding: PaddingValues,
    val iconHeight: Dp
) {
    override fun toString(): String {
        return "CuentoProgressBadgeStyle(" +
                "padding=$padding, " +
                "textStyle=$textStyle, " +
                "iconPadding=$iconPadding, " +
                "iconHeight=$iconHeight)"
    }
}
