/*
 * Shows a single-year picker that edits one end of a year-based date range filter and reports the
 * outcome through an Rx relay. onCreate reads the filter, the edited end and the title from
 * arguments, plus any saved year. onViewCreated narrows the picker to the allowed years and binds
 * the buttons. Applying emits SelectFilter and then dismissing emits DismissEvent, and callers
 * read only the first event through firstResult.
 */
package com.evtetec.filterMenu

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.NumberPicker
import androidx.fragment.app.DialogFragment
import com.evtetec.cuento.filtermenu.R
import com.evtetec.cuento.filtermenu.databinding.FilterMenuCardBinding
import com.evtetec.extensions.makeGone
import com.evtetec.filterMenu.data.FilterDialogEvent
import com.evtetec.model.core.FilterDateRange
import com.evtetec.model.core.FilterItem
import com.evtetec.model.core.PartialDate
import com.evtetec.model.core.PartialDate.Year
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Single

class DateRangePickerDialog : DialogFragment() {

    /**
     * PublishRelay replays nothing, so firstResult must be subscribed before the user acts.
     */
    private val eventRelay = PublishRelay.create<FilterDialogEvent>()

    private lateinit var dialogTitle: String
    /**
     * True when the picker edits the range's min; false when it edits the max. It defaults to
     * false when the argument is absent.
     */
    private var startRange: Boolean = false
    private lateinit var binding: FilterMenuCardBinding
    private lateinit var filterState: FilterItem.DateRangeItem
    /**
     * Full allowed span of years; matching it in onApplyClick clears the filter.
     */
    private lateinit var boundaryRange: FilterDateRange<Year>

    //Used to keep track of what the user has selected
    private var selectedYearValue: Year = unsetDate

    /**
     * Applied filter range, or null when none; it limits how far the edited end may move.
     */
    private var selectedRange: FilterDateRange<Year>? = null

    // A picked range equal to the full boundary range clears the filter
    private fun onApplyClick(new: FilterDateRange<Year>?, old: FilterDateRange<Year>, v: View) {
        // Example: boundary 2000..2020, no selection, start dialog. Picking 2010 gives 2010..2020.
        // Picking 2000 gives 2000..2020, which equals old, so resultRange is null.
        val withPickedYear = (new ?: old).withPickedYear()
        val resultRange = if (withPickedYear == old) null else withPickedYear
        val withSelectedFilter = filterState.copy(selectedRange = resultRange)
        // Emitted before dismiss so that SelectFilter, not DismissEvent, is the first event
        // firstResult sees.
        eventRelay.accept(FilterDialogEvent.SelectFilter(withSelectedFilter))
        dismiss()
    }

    private fun onCancelClick(v: View) {
        dismiss()
    }

    private fun FilterDateRange<Year>.updateYearPicker(currentDate: Year) {
        binding.yearPicker.apply {
            minValue = min.year
            maxValue = max.year
            value = currentDate.year
        }
    }

    /**
     * Replaces only the end this dialog edits with the picker's year; the other end keeps the
     * receiver's value.
     */
    private fun FilterDateRange<Year>.withPickedYear() =
        if (startRange) copy(min = readYearPicker()) else copy(max = readYearPicker())

    private fun readYearPicker(): Year = Year(binding.yearPicker.value)

    private fun FilterDateRange<Year>.refreshPickers() {
        // With a selection, the edited end can move only up to the other selected end. Example:
        // boundary 2000..2020, selected 2005..2015, start dialog gives picker bounds 2000..2015
        // and an initial value of 2005.
        val updatedRange = selectedRange?.let { sr ->
            if (startRange) copy(max = sr.max) else copy(min = sr.min)
        } ?: this
        val updatePicker = selectedRange?.let { sr ->
            if (startRange) sr.min else sr.max
        } ?: if (startRange) min else max
        updatedRange.updateYearPicker(updatePicker)
        updatedRange.bindListeners(this, selectedRange)
        // Runs last so that a year restored from saved state overrides the initial value set
        // above.
        applySelectedYear(updatedRange)
    }

    private fun FilterDateRange<Year>.bindListeners(
        old: FilterDateRange<Year>,
        filterRange: FilterDateRange<Year>?
    ) {
        binding.yearPicker.setOnValueChangedListener { picker, oldVal, newVal ->
            onYearChanged(picker, oldVal, newVal)
        }
        // The reset button applies the pick, passing the selected range as new and the full
        // boundary as old.
        binding.resetButton.setOnClickListener { v ->
            onApplyClick(
                filterRange,
                old,
                v
            )
        }
        binding.button.setOnClickListener { onCancelClick(it) }
    }

    /**
     * Ignores its arguments and re-applies this bound range with the picker's current value.
     */
    private fun FilterDateRange<Year>.onYearChanged(picker: NumberPicker?, old: Int, new: Int) {
        updateYearPicker(readYearPicker())
    }

    private fun setBoundaryRange(boundaryRange: FilterDateRange<out PartialDate>) {
        val min = boundaryRange.min
        val max = boundaryRange.max
        // require throws IllegalArgumentException unless both ends are years; the smart casts let
        // the range be stored as FilterDateRange<Year>.
        require(min is Year)
        require(max is Year)
        this@DateRangePickerDialog.boundaryRange = FilterDateRange(min, max)
    }

    private fun applySelectedYear(availableRange: FilterDateRange<Year>) {
        // unsetDate means that no year was restored from saved state.
        if (selectedYearValue != unsetDate) {
            availableRange.updateYearPicker(selectedYearValue)
        }
    }

    private fun setSelectedRange(selectedFilterRange: FilterDateRange<out PartialDate>?) {
        this@DateRangePickerDialog.selectedRange = selectedFilterRange?.let {
            val min = it.min
            val max = it.max
            // A selected range whose ends are not years throws IllegalStateException.
            if (min !is Year || max !is Year) {
                throw IllegalStateException("Selected Filter Range is not FilterDate.YearMonth")
            }
            FilterDateRange(min, max)
        }
    }

    fun firstResult(): Single<FilterDialogEvent> = eventRelay.firstOrError()

    override fun dismiss() {
        super.dismiss()
        // Every dismissal, including the one after apply, emits DismissEvent.
        eventRelay.accept(FilterDialogEvent.DismissEvent)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Cancelling, such as a touch outside the dialog, also reports DismissEvent.
        eventRelay.accept(FilterDialogEvent.DismissEvent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.PickerDialogStyle)
        // Without arguments the lateinit fields stay unset and onViewCreated fails when it reads
        // them.
        arguments?.let {
            filterState = when {
                // API 33 adds the class-typed getParcelable; older versions use the untyped
                // overload.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> it.getParcelable(
                    "argFilterDateRangePickerDialog",
                    FilterItem.DateRangeItem::class.java
                )
                else -> it.getParcelable<FilterItem.DateRangeItem>("argFilterDateRangePickerDialog")
            } ?: throw IllegalArgumentException("Missing attribute argFilterDateRangePickerDialog")
            startRange = it.getBoolean("argStartRangeDateRangePickerDialog")
            dialogTitle =
                it.getString("argTitleDateRangePickerDialog")
                    ?: throw IllegalArgumentException("Missing attribute argTitleDateRangePickerDialog")
            setBoundaryRange(filterState.data.range)
            setSelectedRange(filterState.selectedRange)
        }
        // Restores the year saved in onSaveInstanceState; applySelectedYear applies it later.
        savedInstanceState?.let {
            val savedYear = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("argYearValuePickerDateValue", Year::class.java)
            } else {
                it.getParcelable<Year>("argYearValuePickerDateValue")
            }
            savedYear?.let { year ->
                selectedYearValue = year
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FilterMenuCardBinding.inflate(inflater, container, false)
        // The window is made transparent, sized to its content and centered.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(WRAP_CONTENT, WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.setCanceledOnTouchOutside(true)
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // State can be saved before onCreateView inflates binding; in that case no year is stored.
        if (::binding.isInitialized) {
            outState.putParcelable("argYearValuePickerDateValue", Year(binding.yearPicker.value))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleText.text = dialogTitle
        // Only years are edited, so the day and month pickers are hidden.
        binding.dayPicker.makeGone()
        binding.monthPicker.makeGone()
        boundaryRange.refreshPickers()
    }
}
