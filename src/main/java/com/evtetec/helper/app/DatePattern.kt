/*
 * Names the fixed SimpleDateFormat patterns that DateHelper parses and formats with, each read
 * through pattern. The two UTC entries hold a literal 'Z', not a zone field, so they match only
 * strings ending in Z and rely on the formatter's UTC zone.
 */
package com.evtetec.helper.app

enum class DatePattern(val pattern: String) {
    UTC("yyyy-MM-dd'T'HH:mm:ss'Z'"),
    UTC_SECONDS_FRACTION("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
    SHORT_MONTH_DAY_YEAR("MMM dd',' yyyy"),
    SHORT_MONTH_DAY("MMM d"),
    NUMERIC_MONTH_DAY_YEAR("MM/dd/yyyy"),
    FULL_MONTH_DAY_YEAR("MMMM dd',' yyyy"),
    FULL_MONTH_DAY_YEAR_HOUR_MINUTES("MMMM dd',' yyyy, h:mm a"),
    SHORT_MONTH_YEAR("MMM yyyy"),
    MONTH_YEAR("MM yyyy"),
    FULL_MONTH_YEAR("MMMM yyyy"),
    SHORT_HOUR_MINUTES_AM_PM("h:mm a"),

    SHORT_MONTH_DAY_HOUR_MINUTES_AM_PM("MMM d, h:mm a"),
    HOUR_MINUTES_AM_PM_FULL_MONTH_DAY_YEAR("h:mm a, MMMM dd, yyyy"),
    HOUR_MINUTES_AM_PM_FULL_MONTH_DAY_YEAR_TIMEZONE("MMMM dd, yyyy, h:mm a zzz"),
    MONTH_DAY_HOUR_MINUTES_AM_PM_TIMEZONE("MMM d, h:mm a zzz");
}
