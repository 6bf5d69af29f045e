/*
 * Holds one value, the height of the top overlay container.
 */
package com.evtetec.cuento.compose.theme.componentfeed

import androidx.compose.ui.unit.Dp

data class TopOverlayContainerStyle(
    val containerHeight: Dp
)
