/*
 * Builds or recovers the date-range picker for a filter and pairs it with a Single that yields the
 * dialog's first event. The picker kind follows the precision of the range's minimum. Year and
 * year-month ranges use dialog fragments configured through a Bundle. Full-date ranges use a
 * MaterialDatePicker whose callbacks are bridged into a PublishRelay. findOrCreateDialog is the
 * entry point: for a visible state it reuses a fragment already registered under the tag, and
 * otherwise builds one. A picked day replaces only the bound being edited before it is emitted as
 * a SelectFilter event.
 */
package com.evtetec.filterMenu.view

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.evtetec.cuento.filtermenu.FilterMenuStrings
import com.evtetec.filterMenu.DateRangePickerDialog
import com.evtetec.filterMenu.buildDateRangePicker
import com.evtetec.filterMenu.FilterDateRangePickerDialog
import com.evtetec.filterMenu.data.DatePickerDialogData
import com.evtetec.filterMenu.data.FilterDialogEvent
import com.evtetec.filterMenu.viewmodel.DatePickerDialogState
import com.evtetec.helper.app.StringHelper
import com.evtetec.model.core.PartialDate
import com.evtetec.model.core.FilterDateRange
import com.evtetec.model.core.FilterItem
import com.google.android.material.datepicker.MaterialDatePicker
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Single
import java.util.Calendar
import java.util.TimeZone

class FilterDatePickerFactory(
    private val stringHelper: StringHelper,
    private val fragmentManager: FragmentManager
) {
    /**
     * Replaces the fragment's whole arguments Bundle with the filter item, title and start-range
     * flag under fixed keys, and returns the same instance so it can be chained after
     * construction.
     */
    private fun <T : DialogFragment> T.withArguments(
        filterDateRangePickerDialog: FilterItem.DateRangeItem,
        titleDateRangePickerDialog: String,
        startRangeDateRangePickerDialog: Boolean
    ): T {
        return apply {
            val args = Bundle()
            args.putParcelable(
                "argFilterDateRangePickerDialog",
                filterDateRangePickerDialog
            )
            args.putString("argTitleDateRangePickerDialog", titleDateRangePickerDialog)
            args.putBoolean("argStartRangeDateRangePickerDialog", startRangeDateRangePickerDialog)
            arguments = args
        }
    }

    /**
     * PublishRelay keeps no past events, so the returned Single must be subscribed before the user
     * acts. Because only the first event is taken, the order in which the picker fires its
     * callbacks decides which event wins.
     */
    private fun createDatePicker(
        picker: MaterialDatePicker<*>,
        dialogData: DatePickerDialogData
    ): Pair<DialogFragment, Single<FilterDialogEvent>> {
        val relay = PublishRelay.create<FilterDialogEvent>()
        picker.apply {
            addOnDismissListener { relay.relayDismiss() }
            addOnCancelListener { relay.relayCancel() }
            // A selection that is not a Long becomes null, and onDateSelected then emits nothing.
            // dialogData is read only when a date actually arrives.
            addOnPositiveButtonClickListener { date -> relay.onDateSelected(date as? Long) { dialogData } }
        }
        return picker to relay.firstOrError()
    }

    private fun createDialogForData(
        dialogData: DatePickerDialogData,
        title: String
    ): Pair<DialogFragment, Single<FilterDialogEvent>> {
        // For example, a range whose min is PartialDate.Year(2020) gets the year dialog, and a
        // YearMonthDay min gets a MaterialDatePicker.
        return when (dialogData.filterState.data.range.min) {
            is PartialDate.Year -> {
                val result = DateRangePickerDialog()
                    .withArguments(
                        dialogData.filterState,
                        title,
                        dialogData.isStartRangeDialog
                    )
                result to result.firstResult()
            }
            is PartialDate.YearMonth -> {
                val result = FilterDateRangePickerDialog()
                    .withArguments(
                        dialogData.filterState,
                        title,
                        dialogData.isStartRangeDialog
                    )
                result to result.firstEvent()
            }
            is PartialDate.YearMonthDay -> {
                val finalDate = createDatePicker(
                    buildDateRangePicker(
                        dialogData.filterState,
                        title,
                        dialogData.isStartRangeDialog
                    ), dialogData
                )
                finalDate
            }
        }
    }

    /**
     * The title depends only on which bound is being edited: the "from" string for the start
     * dialog and the "to" string for the end dialog.
     */
    private fun createDialog(
        dialogData: DatePickerDialogData
    ): Pair<DialogFragment, Single<FilterDialogEvent>> =
        createDialogForData(
            dialogData,
            stringHelper.getString(
                if ((dialogData.isStartRangeDialog)) FilterMenuStrings.FilterMenuDateFilterTitleFrom else FilterMenuStrings.FilterMenuDateFilterTitleTo
            )
        )

    /**
     * Reads the fields in UTC, so a value at UTC midnight maps to that same day whatever the
     * device's zone. Calendar.MONTH is zero-based, hence the +1. For example, 86_400_000 gives
     * year 1970, month field 0 → 1, and day 2.
     */
    private fun toCalendarDate(selectedCalendarTime: Long): PartialDate.YearMonthDay {
        val calendar: Calendar =
            Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        calendar.timeInMillis = selectedCalendarTime
        val date = calendar.get(Calendar.DAY_OF_MONTH)
        val month = calendar.get(Calendar.MONTH) + 1
        val year = calendar.get(Calendar.YEAR)
        return PartialDate.YearMonthDay(
            year = year,
            month = month,
            day = date
        )
    }

    // Replaces one bound with the picked date, starting from the current selection
    // when its other bound is set and from the total range otherwise.
    private fun buildRange(
        selectedRange: FilterDateRange<PartialDate.YearMonthDay>?,
        totalRange: FilterDateRange<PartialDate.YearMonthDay>,
        selectedDate: PartialDate.YearMonthDay,
        startRange: Boolean
    ): FilterDateRange<PartialDate.YearMonthDay> = when {
        // Example: the start dialog with a selection of 2021-03-01..2021-03-10 and a pick of
        // 2021-03-05 gives 2021-03-05..2021-03-10. With no selected max, the total range's max is
        // kept instead.
        startRange && selectedRange?.max != null -> selectedRange.copy(min = selectedDate)
        startRange && selectedRange?.max == null -> totalRange.copy(min = selectedDate)
        // The end bound mirrors this. If nothing is selected, or the selection has no min, the
        // else branch keeps the total range's min.
        !startRange && selectedRange?.min != null -> selectedRange.copy(max = selectedDate)
        else -> totalRange.copy(max = selectedDate)
    }

    /**
     * The fragment is null only when the state is not Visible and nothing is registered under the
     * tag. A Visible state always yields a fragment, either found or freshly built.
     */
    fun findOrCreateDialog(
        dialogTag : String,
        datePickerDialogState: DatePickerDialogState
    ): Pair<DialogFragment?, Single<FilterDialogEvent>> {
        val datePickerDialog =
            fragmentManager.findFragmentByTag(dialogTag) as? DialogFragment


        // When not Visible, any found fragment is returned with an already-completed DismissEvent,
        // so the caller treats the dialog as closed.
        return if (datePickerDialogState is DatePickerDialogState.Visible) {
            when {
                datePickerDialog is DateRangePickerDialog ->
                    datePickerDialog to datePickerDialog.firstResult()

                datePickerDialog is FilterDateRangePickerDialog ->
                    datePickerDialog to datePickerDialog.firstEvent()

                // A recovered MaterialDatePicker gets a new relay and new listeners bound to the
                // current state's dialogData, so its events reach the new Single.
                datePickerDialog is MaterialDatePicker<*> ->
                    createDatePicker(
                        datePickerDialog,
                        datePickerDialogState.dialogData
                    )

                else ->
                    createDialog(datePickerDialogState.dialogData)
            }
        } else datePickerDialog to Single.just<FilterDialogEvent>(FilterDialogEvent.DismissEvent)
    }

    /**
     * Dismiss and cancel both emit DismissEvent, so subscribers cannot tell the two apart.
     */
    private fun PublishRelay<FilterDialogEvent>.relayDismiss() {
        accept(FilterDialogEvent.DismissEvent)
    }

    private fun PublishRelay<FilterDialogEvent>.relayCancel() {
        accept(FilterDialogEvent.DismissEvent)
    }

    private fun PublishRelay<FilterDialogEvent>.onDateSelected(
        date: Long?,
        contextSupplier: () -> DatePickerDialogData
    ) {
        // A null date emits nothing, and the Single keeps waiting for a later callback.
        date?.let {
            val dialogData = contextSupplier()

            // These casts assume a day-precision range, which is the case whenever the picker was
            // built by the YearMonthDay branch.
            val currentRange = dialogData.filterState.selectedRange as FilterDateRange<PartialDate.YearMonthDay>?
            val range = dialogData.filterState.data.range as FilterDateRange<PartialDate.YearMonthDay>

            val finalRange = buildRange(currentRange, range, toCalendarDate(it), dialogData.isStartRangeDialog)

            val updatedFilterState = dialogData.filterState.copy(
                selectedRange = finalRange
            )

            // Emits a copy of the filter item with the new selected range. The dialogData passed
            // in is left unchanged.
            accept(FilterDialogEvent.SelectFilter(updatedFilterState))
        }
    }
}
