/*
 * View holders that each keep one row view and its binder, and on bind delegate to the binder and
 * return its FilterEvent stream; the holder itself keeps no item.
 */
package com.evtetec.filterMenu.data

import android.view.View
import com.evtetec.model.core.FilterItem
import com.evtetec.model.core.FilterItem.DateRangeItem
import com.evtetec.model.core.FilterItem.GroupItem
import com.evtetec.model.core.FilterItem.SelectableItem
import com.evtetec.model.core.FilterItem.YearRangeItem
import com.evtetec.pinwheel.v2.PinwheelViewHolder
import io.reactivex.Observable

/**
 * The type parameter fixes which FilterItem kind a holder binds, matching the adapter that creates
 * it.
 */
sealed class FilterViewHolder<Data: FilterItem>(view: View) : PinwheelViewHolder(view) {

    class GroupViewHolder(
        view: View,
        private val binder: FilterItemBinder.GroupBinder
    ) : FilterViewHolder<GroupItem>(view) {

        fun bind(item: GroupItem): Observable<FilterEvent> {
            return binder.bind(item)
        }
    }

    class DateRangeViewHolder(
        view: View,
        private val binder: FilterItemBinder.DateRangeBinder
    ) : FilterViewHolder<DateRangeItem>(view) {

        fun bind(item: DateRangeItem): Observable<FilterEvent> {
            return binder.bind(item)
        }
    }

    /**
     * Repeated binds of this holder return streams from its binder's single subject, so earlier
     * subscriptions still receive spinner changes until they are disposed.
     */
    class YearRangeViewHolder(
        view: View,
        private val binder: FilterItemBinder.YearRangeBinder
    ) : FilterViewHolder<YearRangeItem>(view) {

        fun bind(item: YearRangeItem): Observable<FilterEvent> {
            return binder.bind(item)
        }
    }

    class CheckboxViewHolder(
        view: View,
        private val binder: FilterItemBinder.CheckboxBinder
    ) : FilterViewHolder<SelectableItem>(view) {

        fun bind(item: SelectableItem): Observable<FilterEvent> {
            return binder.bind(item)
        }
    }

}
