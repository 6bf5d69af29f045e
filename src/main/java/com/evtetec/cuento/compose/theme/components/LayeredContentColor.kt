/*
 * Pairs a layer color with a BackgroundContentColor for the content drawn on that layer, kept as
 * one immutable value compared by data-class equality.
 */
package com.evtetec.cuento.compose.theme.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class LayeredContentColor(
    val layer: Color,
    val content: BackgroundContentColor,
) {
    override fun toString(): String {
        return "CuentoLayeredContentColor(" +
                "layer=$layer, " +
                "content=$content)"
    }
}
