/*
 * Extends the base group styling by attaching a caller-supplied view pool and item decoration to
 * every configured RecyclerView.
 */
package com.evtetec.prism.ui

import androidx.recyclerview.widget.RecyclerView
import com.evtetec.model.prism.GroupStyle
import com.evtetec.prism.card.Component
import com.evtetec.prism.cards.ui.GroupStylist

class PooledGridLayout(
    private val recycledViewPool: RecyclerView.RecycledViewPool,
    gridSpanCount: Int,
    private val itemDecoration: RecyclerView.ItemDecoration
) : GroupStylist(gridSpanCount) {
    override fun configure(recyclerView: RecyclerView, style: GroupStyle, itemProvider: (Int) -> Component<*>) {
        super.configure(recyclerView, style, itemProvider)
        recyclerView.setRecycledViewPool(recycledViewPool)
        // Removing first keeps repeated configure calls on the same RecyclerView from stacking the
        // decoration, which would multiply its offsets.
        recyclerView.removeItemDecoration(itemDecoration)
        recyclerView.addItemDecoration(itemDecoration)
    }
}
