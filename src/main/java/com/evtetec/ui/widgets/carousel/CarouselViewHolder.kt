/*
 * Holder wrapping one item view for CarouselAdapter, built only through a protected constructor.
 */
package com.evtetec.ui.widgets.carousel

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class CarouselViewHolder protected constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
}
