/*
 * Formats date strings for display, picks the color they are shown in, and draws the text.
 * parsedBlogDate chooses between an explicit pattern, a relative timestamp for dates within four
 * hours, or a full month-day-year-hour-minute pattern. formatDate does the actual formatting,
 * reading the input as UTC.
 */
package com.evtetec.cuento.compose.abcnews.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evtetec.cuento.compose.abcnews.theme.custom.AbcNewsThemeAccessor
import com.evtetec.cuento.compose.components.cuentoStringText
import com.evtetec.cuento.compose.theme.componentfeed.CuentoComponentFeedThemeAccessor
import com.evtetec.cuento.compose.theme.components.BackgroundContentColor
import com.evtetec.helper.app.DateHelper
import com.evtetec.helper.app.DatePattern
import com.evtetec.model.core.PathType
import java.text.ParseException

/**
 * Shows the given date text in the component feed's date text style.
 */
@Composable
fun ShowDate(date: String?, textColor: BackgroundContentColor, modifier: Modifier = Modifier) {
    // The text uses the feed theme's chip text style and the foreground of the given color pair.
    cuentoStringText(
        modifier = modifier,
        text = date,
        style = CuentoComponentFeedThemeAccessor.style.chipStyle.textStyle,
        color = textColor.foreground,
    )
}

/**
 * With an explicit datePattern, the pathType argument is not used: Relative is always passed, and
 * a date that is today switches to the short hour-minute pattern.
 */
@Composable
fun parsedBlogDate(
    date: String,
    pathType: PathType = PathType.Relative,
    datePattern: DatePattern?,
    textColor: BackgroundContentColor,
): Pair<String, BackgroundContentColor> {
    return if (datePattern != null) {
        formatDate(date, PathType.Relative, datePattern, textColor, DateHelper.isToday(date))
    } else if (pathType == PathType.Relative && DateHelper.isWithinFourHours(DatePattern.UTC, date)) {
        // Recent dates are shown as a relative timestamp in the theme's recent-date color.
        DateHelper.formatRelativeTimestamp(date).orEmpty() to AbcNewsThemeAccessor.colorScheme.date.recentPost
    } else {
        // This path covers dates older than four hours and non-relative path types. Here the full
        // pattern is used and the today shortcut is turned off.
        formatDate(date, pathType, DatePattern.FULL_MONTH_DAY_YEAR_HOUR_MINUTES, textColor, false)
    }
}

/**
 * When isToday is true, datePattern is replaced by the short hour-minute AM/PM pattern. The final
 * flag is true only for PathType.Relative, and textColor is always returned unchanged.
 */
fun formatDate(
    date: String,
    semantic: PathType = PathType.Relative,
    datePattern: DatePattern = DatePattern.FULL_MONTH_DAY_YEAR_HOUR_MINUTES,
    textColor: BackgroundContentColor,
    isToday: Boolean = false,
): Pair<String, BackgroundContentColor> {
    // A date that fails to parse as UTC is caught and becomes an empty string, so the caller gets
    // blank text rather than an exception.
    return try {
        val displayDate =
            DateHelper.formatDateString(
                DatePattern.UTC,
                if (isToday) DatePattern.SHORT_HOUR_MINUTES_AM_PM else datePattern,
                date,
                semantic == PathType.Relative,
            )
        displayDate to textColor
    } catch (e: ParseException) {
        "" to textColor
    }
}
