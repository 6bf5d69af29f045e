/*
 * Holds one menu row view and its binder. Its bind method only forwards the item to the binder and
 * returns the binder's tap stream. The Data type argument ties each holder to one SelectableItem
 * subtype.
 */
package com.evtetec.viewMenu.data

import android.view.View
import com.evtetec.model.core.SelectableItem
import com.evtetec.pinwheel.v2.PinwheelViewHolder

/**
 * [PinwheelViewHolder] implementations for the view menu items
 */
internal sealed class ViewMenuViewHolder<Data : SelectableItem>(view: View) : PinwheelViewHolder(view) {

    class TitleViewHolder(
        view: View,
        private val binder: ViewMenuBinder.TitleBinder
    ) : ViewMenuViewHolder<SelectableItem.SelectableGroup>(view) {

        fun bind(item: SelectableItem.SelectableGroup) = binder.bind(item)
    }

    class ToggleViewHolder(
        view: View,
        private val binder: ViewMenuBinder.ToggleBinder
    ) : ViewMenuViewHolder<SelectableItem.SelectableOption>(view) {

        fun bind(item: SelectableItem.SelectableOption) = binder.bind(item)
    }
}
