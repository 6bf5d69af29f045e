/*
 * Dialog for picking a year and month for one end of a month-precision date range filter, using
 * two NumberPickers with the day picker hidden. onCreate reads the filter, which end is being
 * edited, the title and any restored year-month. setupPickers then narrows the picker range by the
 * other selected end, binds listeners and reapplies a restored date. Changing the year re-bounds
 * the month picker. The resetButton click builds the new range and publishes a SelectFilter event
 * before dismissing. Callers read the outcome through firstEvent.
 */
package com.evtetec.filterMenu

import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.NumberPicker
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import com.evtetec.cuento.filtermenu.FilterMenuStrings
import com.evtetec.cuento.filtermenu.databinding.FilterMenuCardBinding
import com.evtetec.extensions.makeGone
import com.evtetec.filterMenu.data.FilterDialogEvent
import com.evtetec.model.core.FilterDateRange
import com.evtetec.model.core.FilterItem.DateRangeItem
import com.evtetec.model.core.PartialDate
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Single
import java.util.Calendar
import java.util.Locale

class FilterDateRangePickerDialog : DialogFragment() {

    private lateinit var dialogTitle: String
    /**
     * True when the start (min) of the range is being edited, false for the end.
     */
    private var startRangeSelected = false
    private lateinit var filterState: DateRangeItem

    /**
     * Year-month restored from saved state; defaultDate means nothing was restored.
     */
    private var currentDate: PartialDate.YearMonth = defaultDate
    private var selectedRange: FilterDateRange<PartialDate.YearMonth>? = null

    private lateinit var boundaryRange: FilterDateRange<PartialDate.YearMonth>

    /**
     * A PublishRelay does not replay, so events published before firstEvent is subscribed are
     * lost.
     */
    private val eventRelay: PublishRelay<FilterDialogEvent> = PublishRelay.create()
    private lateinit var binding: FilterMenuCardBinding

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, FilterMenuStrings.filterDateRangePickerDialogStyle)

        arguments?.run {
            // API 33 and above use the typed getParcelable; older versions use the deprecated
            // overload, hence the suppression. A missing filter throws IllegalArgumentException.
            filterState =
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelable("argFilterDateRangePickerDialog", DateRangeItem::class.java)
                else getParcelable<DateRangeItem>("argFilterDateRangePickerDialog"))
                    ?: throw IllegalArgumentException("Missing attribute argFilterDateRangePickerDialog")

            // An absent flag reads as false, so the end is edited.
            startRangeSelected = getBoolean("argStartRangeDateRangePickerDialog")

            dialogTitle = getString("argTitleDateRangePickerDialog")
                ?: throw IllegalArgumentException("Missing attribute argTitleDateRangePickerDialog")

            // Assemble boundary ranges
            setBoundaryRange(filterState.data.range)

            // If there is selected range, show it as initial status
            setSelectedRange(filterState.selectedRange)
        }

        // The restored value is only stored here; applyInitialDate pushes it into the pickers once
        // they exist.
        savedInstanceState?.run {
            val yearMonth =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelable("argYearValuePickerDateValue", PartialDate.YearMonth::class.java)
            else getParcelable<PartialDate.YearMonth>("argYearValuePickerDateValue")
            yearMonth?.let { currentDate = it }
         }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FilterMenuCardBinding.inflate(inflater, container, false)

        // Clears the window background and wraps the window around the card, centered. A tap
        // outside cancels the dialog, which reaches onCancel.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.setCanceledOnTouchOutside(true)

        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The binding exists only after onCreateView, and currentSelection reads the pickers
        // through it.
        if (::binding.isInitialized) {
            outState.putParcelable("argYearValuePickerDateValue", currentSelection())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.titleText.text = dialogTitle

        // Month precision needs no day column.
        binding.dayPicker.makeGone()

        setupPickers()
    }

    /**
     * Example: boundary 2020-01..2023-12 and selection 2021-03..2022-06. Editing the start opens
     * at 2021-03 with picker range 2020-01..2022-06. Editing the end opens at 2022-06 with range
     * 2021-03..2023-12. With no selection, it opens at the boundary min or max over the full
     * boundary.
     */
    private fun setupPickers() {
        val initialRange = boundaryRange
        val selectedYearMonthFilterRange = selectedRange
        var initialDate = when {
            startRangeSelected -> initialRange.min
            else -> initialRange.max
        }

        val pickerRange = when {
            selectedYearMonthFilterRange == null -> initialRange
            startRangeSelected -> {
                initialDate = selectedYearMonthFilterRange.min
                initialRange.copy(max = selectedYearMonthFilterRange.max)
            }
            else -> {
                initialDate = selectedYearMonthFilterRange.max
                initialRange.copy(min = selectedYearMonthFilterRange.min)
            }
        }

        updatePickers(pickerRange, initialDate)
        bindListeners(pickerRange, initialRange, selectedYearMonthFilterRange)

        // Runs after the defaults so a restored date overrides them.
        applyInitialDate(pickerRange)
    }

    private fun setSelectedRange(selectedFilterRange: FilterDateRange<out PartialDate>?) {
        val min = selectedFilterRange?.min
        val max = selectedFilterRange?.max

        selectedRange = if (selectedFilterRange == null) null else {
            // A selection that is not month precision throws IllegalStateException.
            check(min is PartialDate.YearMonth && max is PartialDate.YearMonth) {
                "Selected Filter Range is not FilterDate.YearMonth"
            }
            FilterDateRange(min, max)
        }
    }

    private fun setBoundaryRange(range: FilterDateRange<out PartialDate>) {
        val min = range.min
        val max = range.max

        // A boundary that is not month precision throws IllegalArgumentException.
        require(min is PartialDate.YearMonth)
        require(max is PartialDate.YearMonth)
        boundaryRange = FilterDateRange(min, max)
    }

    /**
     * The picker listeners capture the narrowed picker range. The confirm handler receives the
     * boundary and the selection.
     */
    private fun bindListeners(availableRange: FilterDateRange<PartialDate.YearMonth>, initialRange: FilterDateRange<PartialDate.YearMonth>, selectedYearMonthFilterRange: FilterDateRange<PartialDate.YearMonth>?) {
        binding.yearPicker.setOnValueChangedListener { _, _, _ ->
            onYearChanged(availableRange)
        }

        binding.monthPicker.setOnValueChangedListener { _, _, _ ->
            onMonthChanged(availableRange)
        }

        binding.resetButton.setOnClickListener {
            // The resetButton click confirms the current choice.
            onConfirmClick(initialRange, selectedYearMonthFilterRange)
        }

        binding.button.setOnClickListener {
            onCancelClick()
        }
    }

    /**
     * Rebuilds both pickers from the current values, so the month bounds follow the newly chosen
     * year.
     */
    private fun onYearChanged(availableRange: FilterDateRange<PartialDate.YearMonth>) {
        updatePickers(
            availableRange,
            currentDate = currentSelection()
        )
    }

    private fun onMonthChanged(availableRange: FilterDateRange<PartialDate.YearMonth>) {
        updatePickers(
            availableRange,
            currentDate = currentSelection()
        )
    }

    /**
     * The edited end replaces that end of the existing selection, or of the boundary when there is
     * none. A result equal to the boundary becomes a null selection, meaning no filter. Example:
     * no selection, boundary 2020-01..2023-12, start kept at 2020-01 gives null. The DismissEvent
     * that dismiss publishes afterwards comes second, so firstEvent yields the SelectFilter.
     */
    private fun onConfirmClick(initialRange: FilterDateRange<PartialDate.YearMonth>, selectedYearMonthFilterRange: FilterDateRange<PartialDate.YearMonth>?) {
        val range = selectedYearMonthFilterRange ?: initialRange
        val newRange = buildResultRange(range).takeIf { it != initialRange }
        val updatedFilterState = filterState.copy(selectedRange = newRange)
        eventRelay.accept(FilterDialogEvent.SelectFilter(updatedFilterState))
        dismiss()
    }

    private fun onCancelClick() {
        dismiss()
    }

    /**
     * The year goes first because updateMonthPicker compares the year with the year picker's new
     * min and max.
     */
    private fun updatePickers(range: FilterDateRange<PartialDate.YearMonth>, currentDate: PartialDate.YearMonth) {
        updateYearPicker(range, currentDate)
        updateMonthPicker(range, currentDate)
    }

    private fun updateMonthPicker(
        range: FilterDateRange<PartialDate.YearMonth>,
        currentDate: PartialDate.YearMonth
    ) {
        val picker = binding.monthPicker
        val currentDateCalendar = currentDate.toCalendar()
        // Starts from the full 1..12 span, narrowed below only at the first or last year.
        var minMonth = currentDateCalendar.getActualMinimum(Calendar.MONTH) + 1
        var maxMonth = currentDateCalendar.getActualMaximum(Calendar.MONTH) + 1
        val currentYear = currentDateCalendar.get(Calendar.YEAR)

        // Names for the full span are set before the bounds change, so the picker has a name for
        // each value while its range moves. The narrowed list replaces them afterwards.
        setMonthNames(picker, currentYear, minMonth, maxMonth)

        // Example: range 2020-05..2022-06 allows months 5..12 in 2020, 1..12 in 2021 and 1..6 in
        // 2022.
        if (currentYear == binding.yearPicker.minValue) {
            minMonth = range.min.month
        }

        if (currentYear == binding.yearPicker.maxValue) {
            maxMonth = range.max.month
        }

        picker.minValue = minMonth
        picker.maxValue = maxMonth
        setMonthNames(picker, currentYear, minMonth, maxMonth)
        // Clamps the month into the allowed span, so a month the new year does not allow snaps to
        // the nearest edge.
        picker.value = when {
            currentDate.month < minMonth -> minMonth
            currentDate.month > maxMonth -> maxMonth
            else -> currentDate.month
        }
    }

    private fun updateYearPicker(range: FilterDateRange<PartialDate.YearMonth>, currentDate: PartialDate.YearMonth) {
        val picker = binding.yearPicker
        picker.minValue = range.min.year
        picker.maxValue = range.max.year
        picker.value = currentDate.year
    }

    /**
     * Only the end being edited takes the pickers' value; the other end stays as given.
     */
    private fun buildResultRange(range: FilterDateRange<PartialDate.YearMonth>): FilterDateRange<PartialDate.YearMonth> {
        val currentSelection = currentSelection()

        return when {
            startRangeSelected -> range.copy(min = currentSelection)
            else -> range.copy(max = currentSelection)
        }
    }

    private fun currentSelection() = PartialDate.YearMonth(binding.yearPicker.value, binding.monthPicker.value)

    /**
     * Uses the default time zone. The day is fixed to 1 so that a current day such as the 31st
     * cannot roll a short month into the next one.
     */
    private fun PartialDate.YearMonth.toCalendar() = Calendar.getInstance().apply {
        set(Calendar.YEAR, year)
        set(Calendar.MONTH, month - 1)
        set(Calendar.DAY_OF_MONTH, 1)
    }

    private fun applyInitialDate(availableRange: FilterDateRange<PartialDate.YearMonth>) {
        // Applied only when onCreate restored a saved year-month.
        if (currentDate != defaultDate) {
            updatePickers(availableRange, currentDate)
        }
    }

    /**
     * Builds short English month names for minMonth..maxMonth, one per picker value. The day is
     * reset to the minimum first so a day like the 31st cannot turn February into March.
     */
    private fun setMonthNames(picker: NumberPicker, currentYear: Int, minMonth: Int, maxMonth: Int) {
        val cal = Calendar.getInstance()
        cal.set(Calendar.YEAR, currentYear)
        val list = mutableListOf<String>()
        for (i in minMonth..maxMonth) {
            cal.set(Calendar.MONTH, i - 1)
            cal.set(Calendar.DATE, cal.getMinimum(Calendar.DATE))
            list.add(cal.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.US))
        }

        picker.displayedValues = list.toTypedArray()
    }

    /**
     * Emits only the first event published after subscription.
     */
    fun firstEvent(): Single<FilterDialogEvent> {
        return eventRelay.firstOrError()
    }

    /**
     * Back or an outside tap publishes DismissEvent without a selection.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onDismiss(dialog)
        eventRelay.accept(FilterDialogEvent.DismissEvent)
    }

    /**
     * Every dismissal, including the one after confirm, publishes DismissEvent after the dialog
     * closes.
     */
    override fun dismiss() {
        super.dismiss()
        eventRelay.accept(FilterDialogEvent.DismissEvent)
    }
}
