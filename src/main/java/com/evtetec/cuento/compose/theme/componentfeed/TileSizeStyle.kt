package com.evtetec.cuento.compose.theme.componentfeed

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

/**
 * Size of a tile.
 */
@Immutable
data class TileSizeStyle(
    val size: Dp,
)
