/*
 * Holds the Dp sizes for an Epg module's divider padding, compact padding and divider thickness.
 */
package com.evtetec.cuento.compose.abcnews.theme.styles

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

@Immutable
data class EpgModuleStyle(
    val dividerPadding: Dp,
    val compactPadding: Dp,
    val dividerThickness: Dp,
)
