package com.evtetec.pinwheel.viewholder

import android.view.View
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.RecyclerView

/**
 * A ViewHolder class that can be used for holding a View and recycling the View.
 */
open class PinwheelViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {
    private var recycled = false

    /**
     * Overrides must call super so that recycled is set.
     */
    @CallSuper
    open fun onRecycled() {
        recycled = true
    }
}
