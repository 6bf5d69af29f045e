package com.evtetec.ui.widgets.carousel

import androidx.recyclerview.widget.RecyclerView

/**
 * View holder type bound by CarouselAdapter.
 */
class CarouselViewHolder protected constructor() : RecyclerView.ViewHolder(null) {
}
