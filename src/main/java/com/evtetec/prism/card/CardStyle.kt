/*
 * Carries a card's presentation settings; the defaults are high visibility, edge-to-edge
 * decoration, a single column and empty span text.
 */
package com.evtetec.prism.card

import androidx.compose.runtime.Immutable
import com.evtetec.model.core.AspectRatio
import com.evtetec.model.prism.ItemWidth2

/**
 * Item width and aspect ratio are nullable and default to null.
 */
@Immutable
data class CardStyle(
    val visibility: Visibility = Visibility.HIGH,
    val decoration: Decoration = Decoration.EDGE_TO_EDGE,
    val columnSpan: ColumnSpan = ColumnSpan.SINGLE_COLUMN,
    val spanText: String = "",
    val itemWidth: ItemWidth2? = null,
    val aspectRatio: AspectRatio? = null
) {
    enum class Visibility {
        HIGH, LOW
    }

    enum class Decoration {
        EDGE_TO_EDGE, INSET
    }

    enum class ColumnSpan {
        SINGLE_COLUMN, HALF_GRID, FILL_GRID
    }
}
