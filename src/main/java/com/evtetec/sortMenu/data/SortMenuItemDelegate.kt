/*
 * Adapter delegate for sort rows: it builds each SortMenuItemViewHolder with its own
 * SortMenuItemBinder and forwards binding to it, returning the row's click stream.
 */
package com.evtetec.sortMenu.data

import android.view.View
import com.evtetec.cuento.sortmenu.SortMenuIds
import com.evtetec.model.core.SortOptionSelectionState
import com.evtetec.pinwheel.v2.ItemAdapter
import io.reactivex.Observable

class SortMenuItemDelegate : ItemAdapter<SortOptionSelectionState, SortMenuItem, SortMenuItemViewHolder>(
    SortMenuItemViewHolder::class.java
) {
    /**
     * SortMenuIds.sortMenuItemId is supplied as the row layout resource.
     */
    override val layoutRes: Int = SortMenuIds.sortMenuItemId

    override fun createViewHolderFromView(view: View): SortMenuItemViewHolder {
        return SortMenuItemViewHolder(view, SortMenuItemBinder(view))
    }

    override fun onBindItem(
        viewHolder: SortMenuItemViewHolder,
        item: SortOptionSelectionState
    ): Observable<SortMenuItem> = viewHolder.bind(item)
}
