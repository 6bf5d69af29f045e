/*
 * Stacks items with space below each one and sideMarginSpace on both sides, adding contentTopSpace
 * above only the item at adapter position 0; both of those margins default to 0.
 */
package com.evtetec.pinwheel.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SectionSpacingDecoration constructor(
    private val space: Int,
    private val contentTopSpace: Int = 0,
    private val sideMarginSpace: Int = 0
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position: Int = parent.getChildAdapterPosition(view)
        if (position == 0) {
            outRect.top = contentTopSpace
        }

        outRect.bottom = space
        outRect.left = sideMarginSpace
        outRect.right = sideMarginSpace
    }
}
