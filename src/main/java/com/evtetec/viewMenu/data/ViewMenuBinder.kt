/*
 * Fills one menu row from a SelectableItem and turns taps on that row into a stream of
 * ViewTapAction. Each binder wraps an already inflated row view in its generated view binding
 * once. Each bind call then writes the item's fields into that binding and returns an Observable
 * for the adapter to consume.
 */
package com.evtetec.viewMenu.data

import android.view.View
import com.evtetec.cuento.viewmenu.databinding.CheckBoxItemBinding
import com.evtetec.cuento.viewmenu.databinding.TextItemBinding
import com.evtetec.extensions.setTextOrHide
import com.evtetec.model.core.SelectableItem
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable

/**
 * Binders used by the [ViewMenuViewHolder] implementations.
 */
internal sealed class ViewMenuBinder {

    class ToggleBinder(view: View) : ViewMenuBinder() {
        private val binding = CheckBoxItemBinding.bind(view)

        fun bind(item: SelectableItem.SelectableOption) = bindToggle(binding, item)

        private fun bindToggle(binding: CheckBoxItemBinding, item: SelectableItem.SelectableOption) =
            with(binding) {
                textView.text = item.data.text
                checkboxView.isChecked = item.selected
                // Each tap anywhere on the row emits a ViewTapAction holding the item captured at
                // this bind call, so rebinding the view to another item yields a new stream
                // carrying the new item.
                root.clicks().map { createToggleEvent(item) }
            }

        private fun createToggleEvent(item: SelectableItem.SelectableOption) = ViewTapAction(item)
    }

    class TitleBinder(view: View) : ViewMenuBinder() {
        private val binding = TextItemBinding.bind(view)

        fun bind(item: SelectableItem.SelectableGroup) = bindTitle(binding, item)

        private fun bindTitle(binding: TextItemBinding, item: SelectableItem.SelectableGroup) = with(binding) {
            textView.setTextOrHide(item.title)
            // A title item emits no tap actions
            Observable.empty<ViewTapAction>()
        }
    }
}
