package com.evtetec.prism.cards.ui.layoutmanager

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * An [RecyclerView.ItemDecoration] that spaces the items of a [PrismGridLayoutManager]
 * according to the card columns they span.
 *
 * @param contentTopSpace size of the top padding to give to the items in the screen content
 * @param horizontalSpace the horizontal space between elements.
 * @param verticalSpace the vertical space between elements.
 */
class PrismGridItemDecoration(
    private val contentTopSpace: Int = 0,
    private val horizontalSpace: Int,
    private val verticalSpace: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemPosition = parent.getChildAdapterPosition(view)
        // A view without an adapter position, such as one being removed, gets the default offsets.
        if (itemPosition < 0) {
            super.getItemOffsets(outRect, view, parent, state)
            return
        }
        val layoutManager = parent.layoutManager
        // Under any other layout manager outRect is left untouched.
        val gridLayoutManager = (layoutManager as? PrismGridLayoutManager)
        gridLayoutManager?.let {
            it.spanSizeLookup.isSpanIndexCacheEnabled = true
            it.spanSizeLookup.isSpanGroupIndexCacheEnabled = true
            val spanSize = it.spanSizeLookup.getSpanSize(itemPosition)
            val spanIndex = it.spanSizeLookup.getSpanIndex(itemPosition, it.spanCount)
            // spanCount 12 and four columns give maxCol 3. spanIndex 4 with spanSize 4 gives
            // leftCol 1 and rightCol 1.
            val maxCol = (it.spanCount / it.cardColumnCount).toInt()
            val leftCol = (spanIndex / it.cardColumnCount).toInt()
            val rightCol = ((spanIndex + spanSize) / it.cardColumnCount).toInt() - 1
            // Only the first row gets contentTopSpace.
            val topSpacing = if (it.spanSizeLookup.getSpanGroupIndex(itemPosition, it.spanCount) == 0) {
                contentTopSpace
            } else {
                0
            }
            outRect.top = topSpacing
            // With horizontalSpace 16 over 3 columns, the left/right insets are 0/10, 5/5 and
            // 10/0. Each card loses the same width, and gaps stay about 16.
            outRect.left = (horizontalSpace * leftCol * 1f / maxCol).toInt()
            outRect.right = (horizontalSpace * (maxCol - rightCol - 1) * 1f / maxCol).toInt()
            outRect.bottom = verticalSpace
        }
    }
}
