/*
 * Splits a millisecond count into hours, minutes and seconds, then renders them with the pattern
 * of a TimeFormat.
 */
package com.evtetec.media.common.utils

import java.util.Formatter
import java.util.Locale
import java.util.concurrent.TimeUnit

fun formatTimeMs(timeMs: Int, format: TimeFormat): String {

    val duration = timeMs.toLong()

    // Seconds and minutes wrap at the next larger unit while hours do not: 3,725,000 ms gives 5 s,
    // 62 % 60 = 2 min and 1 h, shown as 1:02:05.
    val seconds = TimeUnit.MILLISECONDS.toSeconds(duration) % TimeUnit.MINUTES.toSeconds(1)
    val minutes = TimeUnit.MILLISECONDS.toMinutes(duration) % TimeUnit.HOURS.toMinutes(1)
    val hours = TimeUnit.MILLISECONDS.toHours(duration)

    return formatTime(format, hours, minutes, seconds)
}

/**
 * Each call builds a fresh Formatter in the default locale, so digits follow the device locale.
 * Both minutes-seconds styles drop hours, so 1 h 2 min 5 s shows as 02:05.
 */
fun formatTime(
    format: TimeFormat, hours: Long, minutes: Long, seconds: Long
) = Formatter(Locale.getDefault()).run { java.lang.String.valueOf(
                when (format) {
                    TimeFormat.HoursMinutesSecondsFormat -> format(
                        format.pattern,
                        hours,
                        minutes,
                        seconds
                    )
                    TimeFormat.PaddedMinutesSecondsFormat -> format(
                        format.pattern,
                        minutes,
                        seconds
                    )
                    TimeFormat.MinutesSecondsFormat -> format(
                        format.pattern,
                        minutes,
                        seconds
                    )
                }
            )
    }
