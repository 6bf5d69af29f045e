/*
 * Adapters that each pair one FilterItem kind with a row layout, build a view holder around a
 * fresh matching binder, and on bind hand back that holder's FilterEvent stream.
 * createViewHolderFromView runs once per row view, and onBindItem then runs per item and only
 * delegates, so all view work lives in the binders.
 */
package com.evtetec.filterMenu.data

import android.view.View
import com.evtetec.helper.app.StringHelper
import com.evtetec.cuento.filtermenu.FilterMenuLayouts
import com.evtetec.model.core.FilterItem
import com.evtetec.model.core.FilterItem.DateRangeItem
import com.evtetec.model.core.FilterItem.GroupItem
import com.evtetec.model.core.FilterItem.SelectableItem
import com.evtetec.model.core.FilterItem.YearRangeItem
import com.evtetec.pinwheel.v2.ItemAdapter
import io.reactivex.Observable

/**
 * The item type and holder type are tied together, so each subclass can only bind the one
 * FilterItem kind its holder accepts; the holder class is passed up to ItemAdapter.
 */
sealed class FilterItemAdapter<Data : FilterItem, ViewHolderType : FilterViewHolder<Data>>(
    viewHolderClass: Class<ViewHolderType>
) : ItemAdapter<Data, FilterEvent, ViewHolderType>(viewHolderClass) {

    class CheckboxAdapter :
        FilterItemAdapter<SelectableItem, FilterViewHolder.CheckboxViewHolder>(FilterViewHolder.CheckboxViewHolder::class.java) {
        override val layoutRes: Int
            get() = FilterMenuLayouts.checkBoxLayout

        override fun onBindItem(viewHolder: FilterViewHolder.CheckboxViewHolder, item: SelectableItem): Observable<FilterEvent> {
            return viewHolder.bind(item)
        }

        override fun createViewHolderFromView(view: View): FilterViewHolder.CheckboxViewHolder {
            // A binder is made per view, so each row owns its own view binding.
            return FilterViewHolder.CheckboxViewHolder(view, FilterItemBinder.CheckboxBinder(view))
        }
    }

    /**
     * Its StringHelper goes to every GroupBinder it creates, because the group summary needs
     * formatted strings for counts and ranges.
     */
    class GroupAdapter(
        private val stringHelper: StringHelper
    ) : FilterItemAdapter<GroupItem, FilterViewHolder.GroupViewHolder>(FilterViewHolder.GroupViewHolder::class.java) {
        override val layoutRes: Int
            get() = FilterMenuLayouts.iconLayout

        override fun onBindItem(viewHolder: FilterViewHolder.GroupViewHolder, item: GroupItem): Observable<FilterEvent> {
            return viewHolder.bind(item)
        }

        override fun createViewHolderFromView(view: View): FilterViewHolder.GroupViewHolder {
            return FilterViewHolder.GroupViewHolder(
                view,
                FilterItemBinder.GroupBinder(view, stringHelper)
            )
        }
    }

    class DateRangeAdapter : FilterItemAdapter<DateRangeItem, FilterViewHolder.DateRangeViewHolder>(FilterViewHolder.DateRangeViewHolder::class.java) {
        override val layoutRes: Int
            get() = FilterMenuLayouts.textLayout

        override fun onBindItem(viewHolder: FilterViewHolder.DateRangeViewHolder, item: DateRangeItem): Observable<FilterEvent> {
            return viewHolder.bind(item)
        }

        override fun createViewHolderFromView(view: View): FilterViewHolder.DateRangeViewHolder {
            return FilterViewHolder.DateRangeViewHolder(view, FilterItemBinder.DateRangeBinder(view))
        }
    }

    /**
     * Rows use the spinner layout, and each binder made here keeps its own event subject across
     * later binds of the same row.
     */
    class YearRangeAdapter : FilterItemAdapter<YearRangeItem, FilterViewHolder.YearRangeViewHolder>(FilterViewHolder.YearRangeViewHolder::class.java) {
        override val layoutRes: Int
            get() = FilterMenuLayouts.spinnerLayout

        override fun onBindItem(viewHolder: FilterViewHolder.YearRangeViewHolder, item: YearRangeItem): Observable<FilterEvent> {
            return viewHolder.bind(item)
        }

        override fun createViewHolderFromView(view: View): FilterViewHolder.YearRangeViewHolder {
            return FilterViewHolder.YearRangeViewHolder(view, FilterItemBinder.YearRangeBinder(view))
        }
    }

}
