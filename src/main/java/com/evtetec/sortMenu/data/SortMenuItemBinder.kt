/*
 * Fills one sort row's label and checkbox from a SortOptionSelectionState and turns row clicks
 * into SortMenuItem values.
 */
package com.evtetec.sortMenu.data

import android.view.View
import com.evtetec.cuento.sortmenu.databinding.SortMenuItemBinding
import com.evtetec.model.core.SortOptionSelectionState
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable

class SortMenuItemBinder(
    view: View
) {

    private val binding = SortMenuItemBinding.bind(view)

    fun bind(item: SortOptionSelectionState): Observable<SortMenuItem> = binding.bindRow(item)

    private fun SortMenuItemBinding.bindRow(item: SortOptionSelectionState): Observable<SortMenuItem> {
        // Bind each Sort Option into a row.
        labelText.text = item.data.title
        checkBox.isChecked = item.selected

        // Each click emits a new SortMenuItem wrapping the same state that was bound, including
        // its selected flag at bind time.
        return root.clicks().map { item.createViewState() }
    }

    private fun SortOptionSelectionState.createViewState(): SortMenuItem =
        SortMenuItem(this)
}
