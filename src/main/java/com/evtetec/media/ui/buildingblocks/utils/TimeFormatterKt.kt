package com.evtetec.media.ui.buildingblocks.utils

import java.util.Formatter
import java.util.Locale
import java.util.concurrent.TimeUnit

fun formatTime(timeFormat: TimeFormat, hours: Long, minutes: Long, seconds: Long): String =
    Formatter(Locale.getDefault()).run {
        when (timeFormat) {
            TimeFormat.HmsFormat -> this.format(
                timeFormat.pattern,
                hours,
                minutes,
                seconds,
            ).toString()

            // Hours are dropped here, so 3,725,000 ms gives "2:05".
            TimeFormat.MsFormat -> this.format(timeFormat.pattern, minutes, seconds).toString()

            TimeFormat.PaddedMsFormat -> this.format(timeFormat.pattern, minutes, seconds).toString()
        }
    }

/**
 * Formats a given [timeMs] into a time string represented in hours, minutes and seconds.
 *
 * @param timeMs The time in milliseconds to be formatted.
 * @param timeFormat The time format pattern.
 * @return The formatted time string.
 */
fun formatDuration(timeMs: Int, timeFormat: TimeFormat): String {
    // Example: 3,725,000 ms is 3725 s, which gives hours 1, minutes 2 and seconds 5, so HmsFormat
    // yields "1:02:05". Hours are not wrapped.
    val seconds = TimeUnit.MILLISECONDS.toSeconds(timeMs.toLong()) % TimeUnit.MINUTES.toSeconds(1)
    val minutes =
        TimeUnit.MILLISECONDS.toMinutes(timeMs.toLong()) % TimeUnit.HOURS.toMinutes(1)
    val hours = TimeUnit.MILLISECONDS.toHours(timeMs.toLong())

    return formatTime(timeFormat, hours, minutes, seconds)
}
