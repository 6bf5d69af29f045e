/*
 * Turns a partial date into display text by loading its fields into a Calendar and reading them
 * back, with the month as a short name in the device's default locale; a bare year shows only the
 * year.
 */
package com.evtetec.filterMenu.data

import com.evtetec.model.core.PartialDate
import java.util.Calendar
import java.util.Locale

/** Formats a partial filter date as its year, short month and year, or short month, day and year. */
fun formatDate(filterDate: PartialDate): String {
    val calendar = Calendar.getInstance()
    return when (filterDate) {
        is PartialDate.Year -> {
            calendar.set(filterDate.year, 1, 1)
            calendar.get(Calendar.YEAR).toString()
        }
        is PartialDate.YearMonth -> {
            // The month is taken as 1-based while Calendar months are 0-based, so month 3 sets
            // index 2, which shows as Mar in English.
            calendar.set(filterDate.year, filterDate.month - 1, 1)
            val monthName = calendar.getDisplayName(
                Calendar.MONTH,
                Calendar.SHORT,
                Locale.getDefault()
            )
            "$monthName ${calendar.get(Calendar.YEAR)}"
        }
        is PartialDate.YearMonthDay -> {
            calendar.set(filterDate.year, filterDate.month - 1, filterDate.day)
            val monthName = calendar.getDisplayName(
                Calendar.MONTH,
                Calendar.SHORT,
                Locale.getDefault()
            )
            "$monthName ${calendar.get(Calendar.DAY_OF_MONTH)}, ${calendar.get(Calendar.YEAR)}"
        }
    }
}
