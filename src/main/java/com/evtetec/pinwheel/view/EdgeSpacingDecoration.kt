/*
 * Spaces list items: the first gets outerMargin on its left, the last gets outerMargin on its
 * right, others get itemDecoratorSize on the right, and each item gets itemDecoratorSize below.
 */
package com.evtetec.pinwheel.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EdgeSpacingDecoration constructor(private val outerMargin: Int, private val itemDecoratorSize: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position: Int = parent.getChildAdapterPosition(view)
        if (position == 0) {
            outRect.left = outerMargin
        }

        // With 5 items, position 4 gets outerMargin; a missing adapter counts as 0 items.
        outRect.right = if (position == ((parent.adapter?.itemCount ?: 0)-1)) {
            outerMargin
        } else {
            itemDecoratorSize
        }

        outRect.bottom = itemDecoratorSize
    }
}
