/*
 * Binds each kind of filter row to its view and turns user input into FilterEvent streams.
 * Checkbox and group rows map clicks to SelectFilter with the bound item. Date-range rows map a
 * click on either date to an OpenDatePickerDialog request. Year-range rows push a copy of the item
 * with the newly chosen range from spinner callbacks. The view binding is made once per binder,
 * and every bind call rewrites the views for the new item and returns a stream for it.
 */
package com.evtetec.filterMenu.data

import android.content.Context
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import com.evtetec.cuento.filtermenu.FilterMenuLayouts
import com.evtetec.cuento.filtermenu.FilterMenuStrings
import com.evtetec.cuento.filtermenu.databinding.FilterMenuCheckBoxBinding
import com.evtetec.cuento.filtermenu.databinding.FilterMenuIconItemBinding
import com.evtetec.cuento.filtermenu.databinding.FilterMenuSpinnerBinding
import com.evtetec.cuento.filtermenu.databinding.FilterMenuTextItemBinding
import com.evtetec.extensions.makeGone
import com.evtetec.extensions.makeVisible
import com.evtetec.extensions.applyDefaultClickable
import com.evtetec.extensions.setTextAndVisibility
import com.evtetec.filterMenu.data.FilterEvent.OpenDatePickerDialog
import com.evtetec.filterMenu.data.FilterEvent.SelectFilter
import com.evtetec.helper.app.StringHelper
import com.evtetec.model.core.FilterItem
import com.evtetec.model.core.PartialDate
import com.evtetec.model.core.YearRange
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

sealed class FilterItemBinder {

    class CheckboxBinder(view: View) : FilterItemBinder() {
        private val binding = FilterMenuCheckBoxBinding.bind(view)

        private fun bindCheckbox(binding: FilterMenuCheckBoxBinding, item: FilterItem.SelectableItem): Observable<FilterEvent> {
            binding.label.text = item.data.title
            binding.checkBox.isChecked = item.hasSelection
            // The click emits the item as it was bound. The checkbox is not toggled here; it only
            // shows item.hasSelection as of the last bind.
            return binding.root.clicks().map { SelectFilter(item) }

        }

        fun bind(item: FilterItem.SelectableItem): Observable<FilterEvent> {
            return bindCheckbox(binding, item)
        }
    }

    class DateRangeBinder(view: View) : FilterItemBinder() {
        private val binding = FilterMenuTextItemBinding.bind(view)

        private fun bindDateRange(binding: FilterMenuTextItemBinding, item: FilterItem.DateRangeItem): Observable<FilterEvent> {
            // With no selection the row shows the item's full range; a selected range replaces
            // both ends.
            var startDate: PartialDate = item.data.range.min
            var endDate: PartialDate = item.data.range.max
            item.selectedRange?.let { selectedRange ->
                startDate = selectedRange.min
                endDate = selectedRange.max
            }

            binding.filterPublicationDateLabel.setTextAndVisibility(item.data.title)
            binding.filterDateStartSelection.text = formatDate(startDate)
            binding.filterDateEndSelection.text = formatDate(endDate)

            // The flag tells the picker which end of the range it edits; the item is passed on
            // unchanged.
            val startAction: Observable<FilterEvent> = binding.filterDateStartSelection.clicks().map {
                OpenDatePickerDialog(DatePickerDialogData(item, isStartRangeDialog = true))
            }
            val endAction = binding.filterDateEndSelection.clicks().map {
                OpenDatePickerDialog(DatePickerDialogData(item, isStartRangeDialog = false))
            }

            // Both ends share one stream, so a subscriber sees clicks from either date.
            return startAction.mergeWith(endAction)
        }

        fun bind(item: FilterItem.DateRangeItem): Observable<FilterEvent> {
            return bindDateRange(binding, item)
        }
    }

    class GroupBinder(view: View, private val stringHelper: StringHelper) : FilterItemBinder() {
        private val binding = FilterMenuIconItemBinding.bind(view)

        private fun bindGroup(binding: FilterMenuIconItemBinding, item: FilterItem.GroupItem): Observable<FilterEvent> {
            binding.caption.text = item.title

            // An empty summary hides the selections line rather than showing a blank one.
            val selectionText = summarizeSelections(item)
            if (selectionText.isEmpty()) {
                binding.filterGroupSelections.makeGone()
            } else {
                binding.filterGroupSelections.text = selectionText
                binding.filterGroupSelections.makeVisible()
            }

            binding.root.applyDefaultClickable()
            return binding.root.clicks().map { SelectFilter(item) }
        }

        fun bind(item: FilterItem.GroupItem): Observable<FilterEvent> {
            return bindGroup(binding, item)
        }

        private fun selectionText(item: FilterItem): String {
            return when (item) {
                is FilterItem.SelectableItem -> item.data.title
                is FilterItem.YearRangeItem -> {
                    // With no current range the full allowed range is shown, e.g. 2000 and 2010
                    // passed to rangeFormat.
                    val range = item.currentRange ?: item.data.range
                    stringHelper.getString(FilterMenuStrings.rangeFormat, range.min.toString(), range.max.toString())
                }
                is FilterItem.DateRangeItem -> {
                    val range = item.selectedRange ?: item.data.range
                    stringHelper.getString(
                            FilterMenuStrings.rangeFormat,
                            formatDate(range.min),
                            formatDate(range.max)
                    )
                }
                is FilterItem.GroupItem -> ""
            }
        }

        /**
         * True for either range kind whatever its selection state, so a lone range option counts
         * as showing a value.
         */
        private fun hasDateSelection(item: FilterItem): Boolean {
            return item is FilterItem.YearRangeItem || item is FilterItem.DateRangeItem
        }

        private fun summarizeSelections(item: FilterItem.GroupItem): String {
            val selectedOptions = item.options.filter { it.hasSelection }
            return when {
                // Two or more selections collapse to a count, e.g. three checked options give
                // selectionCountFormat with 3; exactly one selection shows its own text.
                selectedOptions.size > 1 -> stringHelper.getString(FilterMenuStrings.selectionCountFormat, selectedOptions.size)
                selectedOptions.size == 1 -> selectionText(selectedOptions.first())
                // A lone date or year range option is summarized even when nothing is selected.
                item.options.size == 1 && hasDateSelection(item.options.first()) -> selectionText(item.options.first())
                else -> ""
            }
        }

    }

    class YearRangeBinder(view: View) : FilterItemBinder() {

        private val binding = FilterMenuSpinnerBinding.bind(view)
        /**
         * One subject lives for the whole binder and every bind returns it hidden, so a
         * subscription from an earlier bind keeps receiving events until it is disposed.
         */
        private val rangeSubject = PublishSubject.create<FilterEvent>()

        private fun bindYearRange(binding: FilterMenuSpinnerBinding, item: FilterItem.YearRangeItem): Observable<FilterEvent> {
            val startYear = item.data.range.min
            val endYear = item.data.range.max
            // By default both spinners list every year from min to max, with the start on its
            // first entry and the end on its last.
            var fromRange = (startYear..endYear).toList()
            var toSelected = fromRange.lastIndex
            var toRange = fromRange
            var fromSelected = 0

            // A current range narrows each spinner so the start cannot pass the chosen end and the
            // end cannot precede the chosen start; e.g. allowed 2000..2005 with current 2001..2003
            // gives start 2000..2003 at index 1 and end 2001..2005 at index 2.
            item.currentRange?.let {
                fromRange = (startYear..it.max).toList()
                toRange = (it.min..endYear).toList()
                fromSelected = fromRange.indexOf(it.min)
                toSelected = toRange.indexOf(it.max)
            }

            setupSpinner(binding.filterYearStartSelection, binding.container.context, fromRange, fromSelected)
            setupSpinner(binding.filterYearEndSelection, binding.container.context, toRange, toSelected)

            // Listeners are replaced on each bind, so they always refer to the latest item.
            listenSpinner(binding.filterYearStartSelection, item)
            listenSpinner(binding.filterYearEndSelection, item)

            return rangeSubject.hide()
        }

        private fun listenSpinner(
                spinner: Spinner,
                item: FilterItem.YearRangeItem
        ) {
            spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // Both spinners are read on any change, so each event carries the full pair,
                    // not just the spinner that moved.
                    val min = parseIndex(binding.filterYearStartSelection.selectedItem)
                    val max = parseIndex(binding.filterYearEndSelection.selectedItem)
                    // Picking the whole allowed range clears the selection by emitting a null
                    // current range, e.g. 2000 and 2005 on a 2000..2005 item.
                    if (min == item.data.range.min && max == item.data.range.max) {
                        emitRange(rangeSubject, item, currentRange = null)
                    } else {
                        emitRange(rangeSubject, item, YearRange(min, max))
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}

            }
        }

        private fun emitRange(
                subject: PublishSubject<FilterEvent>,
                data: FilterItem.YearRangeItem,
                currentRange: YearRange? = null
        ) {
            // The bound item is copied with only currentRange replaced, so its other fields carry
            // over and the bound item itself is left as it was.
            subject.onNext(SelectFilter(data.copy(currentRange = currentRange)))
        }

        private fun setupSpinner(
                spinner: Spinner,
                context: Context,
                range: List<Int>,
                initialSelection: Int
        ) {
            val adapter = ArrayAdapter(
                    context,
                    android.R.layout.simple_spinner_item,
                    range
            )
            // Closed entries use the platform simple spinner layout, while the drop-down list uses
            // the filter menu's own layout.
            adapter.setDropDownViewResource(FilterMenuLayouts.spinnerDropDownLayout)
            spinner.adapter = adapter
            spinner.setSelection(initialSelection)
        }

        private fun parseIndex(value: Any?): Int {
            // Spinner items are the Int years from the adapter; anything else, including no
            // selection, reads as -1.
            return (value as? Int) ?: -1
        }

        fun bind(item: FilterItem.YearRangeItem): Observable<FilterEvent> {
            return bindYearRange(binding, item)
        }
    }

}
