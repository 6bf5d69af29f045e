/*
 * Holds a format pattern for each display style, and formatTime picks its arguments by which
 * object is passed.
 */
package com.evtetec.media.common.utils

sealed class TimeFormat(val pattern: String) {
    object HoursMinutesSecondsFormat : TimeFormat("%d:%02d:%02d")
    object PaddedMinutesSecondsFormat : TimeFormat("%02d:%02d")
    object MinutesSecondsFormat : TimeFormat("%d:%02d")
}
