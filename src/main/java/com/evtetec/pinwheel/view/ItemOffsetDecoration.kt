package com.evtetec.pinwheel.view

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/**
 * An ItemDecoration that will set the outer offsets of an item.
 * @param itemDecoratorSize The size of all offsets in pixels.
 */
class ItemOffsetDecoration constructor(
    private val itemDecoratorSize: Int
) : RecyclerView.ItemDecoration() {

    /**
     * The dimension is resolved to whole pixels once, at construction.
     */
    constructor(context: Context, @DimenRes itemOffsetId: Int): this(context.resources.getDimensionPixelOffset(itemOffsetId))

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The same offset on all four sides, so two neighbouring items end up 2 *
        // itemDecoratorSize apart.
        outRect.set(itemDecoratorSize, itemDecoratorSize, itemDecoratorSize, itemDecoratorSize)
    }
}
