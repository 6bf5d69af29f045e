/*
 * Builds the span lookup a grid uses to size each item from the item at its position.
 */
package com.evtetec.prism.cards.ui

import androidx.recyclerview.widget.GridLayoutManager
import com.evtetec.prism.card.Component

interface SpanSizeLookupFactory {
    fun create(
            gridSpanCount: Int,
            itemProvider: (position: Int) -> Component<*>
    ): GridLayoutManager.SpanSizeLookup
}
