/*
 * Adapter whose item count comes from getLimit, and whose view holder creation and binding both
 * throw IllegalArgumentException.
 */
package com.evtetec.ui.widgets.carousel

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class CarouselAdapter : RecyclerView.Adapter<CarouselViewHolder>() {

    val placeholder: CarouselBase?
        get() = null

    fun getLimit() = -1

    /**
     * Limits above 1 become Int.MAX_VALUE, so positions run on without end; otherwise the limit is
     * returned as is, e.g. 1 gives 1 and 5 gives Int.MAX_VALUE.
     */
    override fun getItemCount() = if (getLimit() > 1) Int.MAX_VALUE else getLimit()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CarouselViewHolder {
        throw IllegalArgumentException("Required value was null.")
    }

    override fun onBindViewHolder(
        holder: CarouselViewHolder,
        position: Int
    ) {
        throw IllegalArgumentException("Required value was null.")
    }
}
