/*
 * Builds a Material single-date picker for one end of a day-precision date range filter. It opens
 * at that end's current value, or at the boundary when nothing is selected. Selectable days run
 * from the boundary start to the other selected end, or from the other selected end to the
 * boundary end. All dates are turned into milliseconds with a UTC Calendar.
 */
package com.evtetec.filterMenu

import com.evtetec.model.core.FilterItem.DateRangeItem
import com.evtetec.model.core.PartialDate
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit

fun buildDateRangePicker(filterState: DateRangeItem, title: String, isSelectingMinRange: Boolean): MaterialDatePicker<Long> {
    val min = filterState.selectedRange?.min
    val max = filterState.selectedRange?.max
    val boundaryRangeMin = filterState.data.range.min
    val boundaryRangeMax = filterState.data.range.max
    // Each require throws IllegalArgumentException unless the date has day precision, which lets
    // the casts below succeed.
    require(min == null || min is PartialDate.YearMonthDay)
    require(max == null || max is PartialDate.YearMonthDay)
    require(boundaryRangeMin is PartialDate.YearMonthDay)
    require(boundaryRangeMax is PartialDate.YearMonthDay)
    val selectedMin = min as PartialDate.YearMonthDay?
    val selectedMax = max as PartialDate.YearMonthDay?
    val selectedRangeDate = if (isSelectingMinRange) {
        // With no selection yet, the picker opens at the boundary end being edited.
        selectedMin ?: boundaryRangeMin
    } else {
        selectedMax ?: boundaryRangeMax
    }
    val selectedRangeDateMillis = selectedRangeDate.toUtcMillis()

    // While picking the start only the end is limited by the selection, and the other way round
    val rangeMin = (if (isSelectingMinRange) boundaryRangeMin else selectedMin ?: boundaryRangeMin).toUtcMillis()
    // Example: editing the start with boundary 2020-01-01..2023-12-31 and selection
    // 2021-03-10..2022-06-20 gives 2020-01-01..2022-06-20. Editing the end gives
    // 2021-03-10..2023-12-31.
    val rangeMax = (if (isSelectingMinRange) selectedMax ?: boundaryRangeMax else boundaryRangeMax).toUtcMillis()

    // The forward validator accepts dates from its point onward. Moving the point back one day
    // keeps the first allowed day selectable even though rangeMin carries a time of day.
    val minValidator = DateValidatorPointForward.from(rangeMin - TimeUnit.DAYS.toMillis(1))
    val maxValidator = DateValidatorPointBackward.before(rangeMax)
    // allOf accepts a date only when both validators accept it.
    val dateValidator = CompositeDateValidator.allOf(listOf(minValidator, maxValidator))

    // setStart and setEnd limit which months can be browsed, while the validator limits individual
    // days.
    val builder =
        MaterialDatePicker.Builder.datePicker().setTitleText(title).setSelection(selectedRangeDateMillis).setCalendarConstraints(
            CalendarConstraints.Builder().setValidator(dateValidator).setOpenAt(selectedRangeDateMillis).setStart(rangeMin).setEnd(rangeMax).build()
        ).build()
    return builder
}

/**
 * PartialDate months count from 1 and Calendar months from 0, hence the minus one. Only year,
 * month and day are set on the Calendar.
 */
private fun PartialDate.YearMonthDay.toUtcMillis() = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
    set(year, month - 1, day)
}.timeInMillis
