/*
 * Gives the item at adapter position 0 firstLeftSpacing on its left and every item spacing on its
 * right, setting no top or bottom offset.
 */
package com.evtetec.pinwheel.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class FirstItemSpacingDecoration(private val firstLeftSpacing: Int, private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position: Int = parent.getChildAdapterPosition(view)
        if (position== 0) {
            outRect.left = firstLeftSpacing
        }
        outRect.right = spacing
    }
}
