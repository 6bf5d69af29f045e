/*
 * Groups text styles and sizes for an overflow bottom sheet with a drag handle and item rows.
 */
package com.evtetec.cuento.compose.theme.componentfeed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import com.evtetec.cuento.compose.theme.components.CuentoTextStyle

@Immutable
data class OverflowStyle(
    val titleTextStyle: CuentoTextStyle,
    val actionTextStyle: CuentoTextStyle,
    val dragHandleWidth: Dp,
    val itemHeight: Dp,
    val itemPadding: PaddingValues,
    val dividerPadding: PaddingValues = PaddingValues(),
    val bottomSheetPadding: PaddingValues = PaddingValues()
)
