/*
 * Parses date strings with fixed patterns and turns them into display text: either relative
 * phrases such as minutes or hours ago, or a reformatted date. Every parser and formatter comes
 * from createFormat, which uses the US locale and UTC, so input strings are always read as UTC.
 * formatDate can then switch the output to the device's default zone. formatRelativeDate,
 * isWithinFourHours and formatRelativeTimestamp all measure elapsed time against now().
 * patternFromString maps pattern strings back to DatePattern values.
 */
package com.evtetec.helper.app

import android.icu.text.RelativeDateTimeFormatter
import android.os.Build
import android.text.format.DateUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Date parsing and formatting helpers; callers reach them as DateHelper.x(...).
 */
object DateHelper {

/**
 * Picks the wording by how long ago the date is. Up to one hour gives minute resolution, up to
 * four hours gives hour resolution, and anything older is reformatted with outputDatePattern. A
 * future date also lands in the first branch, because its difference is negative. For example, a
 * date 90 minutes ago gives 5,400,000 ms: that is above 3,600,000 but not above 14,400,000, so it
 * is shown in hours.
 */
fun formatRelativeDate(
    inputDateString: String,
    inputDatePattern: DatePattern = DatePattern.UTC,
    outputDatePattern: DatePattern = DatePattern.SHORT_MONTH_DAY,
    useLocalTimeZone: Boolean = true
): String {
    val currentTimeInMillis = now()
    val dateFormat = createFormat(inputDatePattern)
    // DateFormat.parse(String) throws ParseException when the text does not match the pattern, so
    // a malformed string fails here rather than reaching the 0L fallback.
    val dateStrTimeInMillis = dateFormat.parse(inputDateString)?.time ?: 0L
    val differenceInMillis = currentTimeInMillis - dateStrTimeInMillis
    return when {
        // Both bounds are inclusive, so exactly one hour still uses minute resolution.
        differenceInMillis <= DateUtils.HOUR_IN_MILLIS -> {
            DateUtils.getRelativeTimeSpanString(
                dateStrTimeInMillis,
                currentTimeInMillis,
                DateUtils.MINUTE_IN_MILLIS
            ).toString()
        }
        differenceInMillis <= 4 * DateUtils.HOUR_IN_MILLIS -> {
            DateUtils.getRelativeTimeSpanString(
                dateStrTimeInMillis,
                currentTimeInMillis,
                DateUtils.HOUR_IN_MILLIS
            ).toString()
        }
        else -> {
            formatDateString(
                inputDatePattern,
                outputDatePattern,
                inputDateString,
                useLocalTimeZone
            )
        }
    }
}

/**
 * Reads the string with the input pattern and writes it with the output pattern. The empty string
 * is returned only when parse yields null.
 */
fun formatDateString(
    inputDatePattern: DatePattern,
    outputDatePattern: DatePattern,
    inputDateString: String,
    useLocalTimeZone: Boolean
): String {
    val inputDateFormat = createFormat(inputDatePattern)
    inputDateFormat.parse(inputDateString)?.let { date ->
        return formatDate(outputDatePattern, date, useLocalTimeZone)
    }
    return ""
}

/**
 * createFormat leaves the formatter in UTC. Only when useLocalTimeZone is true does it switch to
 * the device zone, so 23:30 UTC renders as 01:30 the next day on a UTC+2 device.
 */
fun formatDate(outputDatePattern: DatePattern, inputDate: Date, useLocalTimeZone: Boolean): String {
    val outputDateFormat = createFormat(outputDatePattern)
    if (useLocalTimeZone) {
        outputDateFormat.timeZone = TimeZone.getDefault()
    }
    return outputDateFormat.format(inputDate)
}

/**
 * Several strings map to the same value; for example, both "MMM y" and "MMM yyyy" give
 * SHORT_MONTH_YEAR. Null or any unlisted string returns null.
 */
fun patternFromString(dateFormat: String?): DatePattern? {
    return when (dateFormat) {
        "MMMM dd, yyyy, h:mm a" -> DatePattern.FULL_MONTH_DAY_YEAR_HOUR_MINUTES
        "MMMM dd, yyyy, h:mm a zzz" -> DatePattern.HOUR_MINUTES_AM_PM_FULL_MONTH_DAY_YEAR_TIMEZONE
        "MMM y" -> DatePattern.SHORT_MONTH_YEAR
        "MMM yyyy" -> DatePattern.SHORT_MONTH_YEAR
        "MMMM y" -> DatePattern.FULL_MONTH_YEAR
        "MMMM yyyy" -> DatePattern.FULL_MONTH_YEAR
        "MM yyyy" -> DatePattern.MONTH_YEAR
        "MMM d" -> DatePattern.SHORT_MONTH_DAY
        "MMM dd',' yyyy" -> DatePattern.SHORT_MONTH_DAY_YEAR
        "MMMM dd',' yyyy" -> DatePattern.FULL_MONTH_DAY_YEAR
        "MMM d, h:mm a" -> DatePattern.SHORT_MONTH_DAY_HOUR_MINUTES_AM_PM
        "MMM d, h:mm a zzz" -> DatePattern.MONTH_DAY_HOUR_MINUTES_AM_PM_TIMEZONE
        "h:mm a, MMMM dd, yyyy" -> DatePattern.HOUR_MINUTES_AM_PM_FULL_MONTH_DAY_YEAR
        "h:mm a" -> DatePattern.SHORT_HOUR_MINUTES_AM_PM
        DatePattern.UTC.pattern -> DatePattern.UTC
        DatePattern.UTC_SECONDS_FRACTION.pattern -> DatePattern.UTC_SECONDS_FRACTION
        else -> null
    }
}

/**
 * Uses a strict less-than, unlike formatRelativeDate. A date exactly four hours old returns false
 * here, yet formatRelativeDate still shows it in hours.
 */
fun isWithinFourHours(inputDatePattern: DatePattern, inputDateString: String): Boolean {
    val currentTimeInMillis = now()
    val dateFormat = createFormat(inputDatePattern)
    val dateStrTimeInMillis = dateFormat.parse(inputDateString)?.time ?: 0L
    val differenceInMillis = currentTimeInMillis - dateStrTimeInMillis
    return differenceInMillis < 4 * DateUtils.HOUR_IN_MILLIS
}

/**
 * Accepts only the UTC pattern. A string that does not parse returns false instead of throwing.
 * DateUtils.isToday compares against the current day in the device's default zone.
 */
fun isToday(inputDateString: String): Boolean {
    val dateMillis = try {
        createFormat(DatePattern.UTC).parse(inputDateString)?.time
    } catch (ignored: ParseException) {
        null
    }
    return dateMillis?.let(DateUtils::isToday) ?: false
}

/**
 * The single clock source for every elapsed-time calculation in this object.
 */
fun now(): Long {
    return System.currentTimeMillis()
}

/**
 * Splits the elapsed minutes into hours and leftover minutes. For example, 135 minutes gives
 * hoursPart 2 and minutesPart 15, producing "2 hours and 15 minutes ago". Exactly 120 minutes
 * gives just "2 hours ago". Under one minute, or a future date, leaves both parts at zero or below
 * and returns an empty string.
 */
fun formatRelativeTimestamp(date: String): String? {
    // RelativeDateTimeFormatter from android.icu exists only from API 24 (N), so older devices
    // take the DateUtils path instead.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
        return formatRelativeTimeLegacy(date)
    }
    val currentTimeInMillis = now()
    val inputDateFormat = createFormat(DatePattern.UTC)
    val dateStrTimeInMillis = inputDateFormat.parse(date)?.time ?: 0L
    val differenceInMillis = currentTimeInMillis - dateStrTimeInMillis

    val minutesTotal = differenceInMillis / DateUtils.MINUTE_IN_MILLIS
    val hoursPart = minutesTotal / 60
    val minutesPart = minutesTotal - 60 * hoursPart

    val rdtf: RelativeDateTimeFormatter = RelativeDateTimeFormatter.getInstance()
    var relativeTimeString = ""

    if (hoursPart > 0) {
        relativeTimeString = rdtf.format(hoursPart.toDouble(), RelativeDateTimeFormatter.Direction.LAST, RelativeDateTimeFormatter.RelativeUnit.HOURS)
        if (minutesPart > 0) {
            // Turns "N hours ago" into "N hours and " so the minutes part can follow
            val joined = relativeTimeString.replace("ago", "and ", ignoreCase = false)
            // When the localized text has no "ago" to replace, the two parts are joined with a
            // comma instead.
            relativeTimeString = if (joined != relativeTimeString) joined else "$relativeTimeString, "
        }
    }

    if (minutesPart > 0) {
        relativeTimeString += rdtf.format(minutesPart.toDouble(), RelativeDateTimeFormatter.Direction.LAST, RelativeDateTimeFormatter.RelativeUnit.MINUTES)
    }
    return relativeTimeString
}

/**
 * Returns null only if parse yields null; FORMAT_NUMERIC_DATE makes spans too old for relative
 * wording appear as numeric dates.
 */
private fun formatRelativeTimeLegacy(date: String): String? {
    val inputDateFormat = createFormat(DatePattern.UTC)
    return inputDateFormat.parse(date)?.let { createdDate ->
        DateUtils.getRelativeTimeSpanString(
            createdDate.time,
            now(),
            DateUtils.MINUTE_IN_MILLIS,
            DateUtils.FORMAT_NUMERIC_DATE
        ).toString()
    }
}

/**
 * Each call builds a new SimpleDateFormat, so no formatter state is shared between callers.
 * Locale.US keeps month names and AM/PM markers in English whatever the device locale is.
 */
fun createFormat(datePattern: DatePattern): SimpleDateFormat {
    return SimpleDateFormat(datePattern.pattern, Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
}
}
