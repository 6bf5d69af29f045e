/*
 * A diff callback for PinwheelDataItems. Identity is the content item's id, contents are compared
 * with isSameAs, and every change is reported with a payload.
 */
package com.evtetec.pinwheel.adapter

import androidx.recyclerview.widget.DiffUtil
import com.evtetec.pinwheel.data.PinwheelDataItem
import com.melrolio.pinwheel.data.ContentItem

class CardDiffCallback : DiffUtil.ItemCallback<PinwheelDataItem<out ContentItem>>() {

    override fun areContentsTheSame(
        oldItem: PinwheelDataItem<out ContentItem>,
        newItem: PinwheelDataItem<out ContentItem>
    ): Boolean {
        return oldItem.data.isSameAs(newItem.data)
    }

    override fun areItemsTheSame(
        oldItem: PinwheelDataItem<out ContentItem>,
        newItem: PinwheelDataItem<out ContentItem>
    ): Boolean {
        return oldItem.data.id == newItem.data.id
    }

    // A non-null payload lets a changed item rebind in its existing view holder.
    override fun getChangePayload(
        oldItem: PinwheelDataItem<out ContentItem>,
        newItem: PinwheelDataItem<out ContentItem>
    ): Any? {
        // Unit carries no detail, so the rebinding holder learns only that something changed, not
        // what.
        return Unit
    }
}
