/*
 * Builds a spoken description of the seek position. The elapsed and remaining seconds are each
 * turned into hour, minute and second phrases from plural resources, then placed in one of three
 * string templates.
 */
package com.evtetec.media.ui.feature.controls.transport.composables

import androidx.annotation.PluralsRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import com.evtetec.media.ui.feature.controls.transport.TransportResourceIds
import com.evtetec.media.ui.feature.controls.transport.TransportStrings
import java.util.concurrent.TimeUnit

@Composable
fun generateDescriptionForTime(
    currentPosition: Int,
    progressBarSeconds: Int
): String {
    val timeRemaining = progressBarSeconds - currentPosition
    return when {
        // Checked first, so at position 0 only the remaining time is described. If the total is
        // also 0, that part comes out empty.
        currentPosition <= 0 -> stringResource(
            TransportStrings.remainingTime,
            timeToDescription(timeRemaining)
        )
        // At or past the end, only the elapsed time is given. For example, position 90 of 3720
        // reaches the else branch with 1 min 30 s elapsed and 1 h 0 min 30 s remaining.
        timeRemaining <= 0 -> stringResource(
            TransportStrings.elapsedTime,
            timeToDescription(currentPosition)
        )
        else -> stringResource(
            TransportStrings.elapsedAndRemainingTime,
            timeToDescription(currentPosition),
            timeToDescription(timeRemaining)
        )
    }
}


@Composable
private fun timeToDescription(seconds: Int): String {
    if (seconds <= 0) return ""
    with(seconds.toLong()) {
        val hours = TimeUnit.SECONDS.toHours(this).toInt()
        // Modulo 60 keeps only the minutes within the hour, so 3630 s gives 60 minutes and then 0.
        // Hours are not reduced.
        val minutes = TimeUnit.SECONDS.toMinutes(this) % TimeUnit.HOURS.toMinutes(1)
        val remainingSeconds = this % TimeUnit.MINUTES.toSeconds(1)
        return "${timeValueDescription(TransportResourceIds.hoursPluralsId, hours)} " +
                "${timeValueDescription(TransportResourceIds.minutesPluralsId, minutes.toInt())} " +
                timeValueDescription(TransportResourceIds.secondsPluralsId, remainingSeconds.toInt())
    }
}

@Composable
private fun timeValueDescription(
    @PluralsRes id: Int,
    timeValue: Int
): String {
    // A zero part becomes an empty string. The space that joins it in timeToDescription still
    // remains.
    return if (timeValue > 0) {
        pluralStringResource(id, timeValue, timeValue)
    } else {
        ""
    }
}
