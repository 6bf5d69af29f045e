/*
 * Bundles padding, icon size and text style for a download status; all three are required.
 */
package com.evtetec.cuento.compose.theme.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

@Immutable
public data class DownloadStatusStyle(
    val padding: PaddingValues,
    val iconSize: Dp,
    val textStyle: CuentoTextStyle,
)
