/*
 * Draws a divider drawable under each visible RecyclerView child except the last. It spans the
 * list's width inside the horizontal padding and sits just below each child's bottom margin. A
 * null drawable draws nothing.
 */
package com.evtetec.filterMenu.view

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView

internal class FilterDividerDecoration(private val divider: Drawable?) :
    RecyclerView.ItemDecoration() {

    /**
     * onDrawOver paints dividers on top of the item views. With zero or one child, the loop range
     * is empty.
     */
    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val dividerLeft = parent.paddingLeft
        val dividerRight = parent.width - parent.paddingRight

        val childCount = parent.childCount
        // No divider is drawn below the last child
        for (i in 0..(childCount - 2)) {
            val child = parent.getChildAt(i)

            val params = child.layoutParams as RecyclerView.LayoutParams

            val dividerTop = child.bottom + params.bottomMargin
            val dividerBottom = dividerTop + (divider?.intrinsicHeight ?: 0)

            divider?.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom)
            divider?.draw(canvas)
        }
    }
}
