/*
 * View holder that hands each bind to its SortMenuItemBinder and returns that row's click stream.
 */
package com.evtetec.sortMenu.data

import android.view.View
import com.evtetec.model.core.SortOptionSelectionState
import com.evtetec.pinwheel.v2.PinwheelViewHolder
import io.reactivex.Observable

class SortMenuItemViewHolder(
    view: View,
    private val binder: SortMenuItemBinder
) : PinwheelViewHolder(view) {

    fun bind(item: SortOptionSelectionState): Observable<SortMenuItem> = binder.bind(item)
}
