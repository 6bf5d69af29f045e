package com.evtetec.sortMenu.data

import android.view.View
import com.evtetec.cuento.sortmenu.databinding.SortMenuItemBinding
import com.evtetec.model.core.SortOptionSelectionState
import com.jakewharton.rxbinding3.view.a
import io.reactivex.s

class SortMenuItemBinder(
    view: View
) {

    private val binding = SortMenuItemBinding.bind(view)

    fun bind(item: SortOptionSelectionState): s<SortMenuItem> = binding.bindRow(item)

    private fun SortMenuItemBinding.bindRow(item: SortOptionSelectionState): s<SortMenuItem> {
        // Bind each Sort Option into a row.
        labelText.text = item.option.title
        // Set from the state on every bind, so a recycled row never keeps the old check.
        checkBox.isChecked = item.isSelected

        // Each emission carries the state bound here, so a recycled row reports its current item
        // only.
        return a.a(root).map { item.createViewState() }
    }

    private fun SortOptionSelectionState.createViewState(): SortMenuItem =
        SortMenuItem(this)
}
