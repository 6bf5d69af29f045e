/*
 * Links each SelectableItem subtype to its row layout, view holder and binder for the generic
 * ItemAdapter. A delegate creates the holder and a matching binder around the same inflated view.
 * On each bind it hands the item to the holder, which forwards it to the binder. The returned
 * Observable of ViewTapAction carries the row's taps back out. Options use the check-box row and
 * groups use the plain text row.
 */
package com.evtetec.viewMenu.data

import android.view.View
import com.evtetec.cuento.viewmenu.ViewMenuIds
import com.evtetec.model.core.SelectableItem
import com.evtetec.pinwheel.v2.ItemAdapter
import io.reactivex.Observable

/**
 * [ItemAdapter] implementations for [ViewMenuViewHolder]
 */
internal sealed class ViewMenuItemDelegate<Data : SelectableItem, ViewHolderType : ViewMenuViewHolder<Data>>(
    viewHolderClass: Class<ViewHolderType>
) : ItemAdapter<Data, ViewTapAction, ViewHolderType>(viewHolderClass) {

    class ToggleItemDelegate : ViewMenuItemDelegate<SelectableItem.SelectableOption, ViewMenuViewHolder.ToggleViewHolder>(
        ViewMenuViewHolder.ToggleViewHolder::class.java
    ) {
        override val layoutRes: Int = ViewMenuIds.viewMenuCheckBoxItemId

        /**
         * The holder and binder share one view, so the binding made in the binder's constructor is
         * reused for every later bind of this holder.
         */
        override fun createViewHolderFromView(view: View) = ViewMenuViewHolder.ToggleViewHolder(
            view,
            ViewMenuBinder.ToggleBinder(view)
        )

        override fun onBindItem(
            viewHolder: ViewMenuViewHolder.ToggleViewHolder,
            item: SelectableItem.SelectableOption
        ): Observable<ViewTapAction> = viewHolder.bind(item)
    }

    class TitleItemDelegate : ViewMenuItemDelegate<SelectableItem.SelectableGroup, ViewMenuViewHolder.TitleViewHolder>(
        ViewMenuViewHolder.TitleViewHolder::class.java
    ) {
        override val layoutRes: Int = ViewMenuIds.viewMenuTextItemId

        override fun createViewHolderFromView(view: View) = ViewMenuViewHolder.TitleViewHolder(
            view,
            ViewMenuBinder.TitleBinder(view)
        )

        /**
         * Group rows get an empty stream from their binder, so headers never produce tap actions.
         */
        override fun onBindItem(
            viewHolder: ViewMenuViewHolder.TitleViewHolder,
            item: SelectableItem.SelectableGroup
        ) = viewHolder.bind(item)
    }
}
