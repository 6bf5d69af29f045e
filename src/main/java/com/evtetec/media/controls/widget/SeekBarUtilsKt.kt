package com.evtetec.media.controls.widget

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.widget.SeekBar
import androidx.annotation.PluralsRes
import com.evtetec.media.controls.ControlsResourceIds
import com.evtetec.media.controls.ControlsStrings
import java.util.concurrent.TimeUnit

/**
 * Draws the ad markers onto the canvas.
 *
 * @param canvas the canvas that draws the markers
 * @param adMarkers the position, in percentage, and watched state of the ad marker
 * @param view the view that holds the padding and dimension of marker
 * @param markerColor the color of the marker
 * @param paint the paint object used to draw the marker
 * @param seekBarDrawableHeight the height of the SeekBar thumb drawable
 * @param seekBarDrawableOffset the expected padding of the SeekBar thumb drawable
 */
internal fun drawAdMarkers(
    canvas: Canvas,
    adMarkers: List<Pair<Int, Boolean>>?,
    view: View,
    markerColor: Int,
    paint: Paint,
    seekBarDrawableHeight: Int,
    seekBarDrawableOffset: Float
) {
    // A null or empty list draws nothing and returns before the drawing rect is read.
    if (adMarkers.isNullOrEmpty()) {
        return
    }

    val progressRect = Rect()
    view.getDrawingRect(progressRect)
    // The thumb drawable has an extra padding that needs to be subtracted from the view width.
    val drawableWidth = view.width - view.paddingStart - view.paddingEnd - seekBarDrawableOffset * 2

    // Markers are centred vertically on the middle of the view's drawing rect.
    val heightCenter = (progressRect.top + progressRect.bottom) / 2.0f

    // We do not want the markers to take the whole view height, so we limit the height of the marker to the same
    // height as the thumb drawable.
    val ad_markerHeightRect = heightCenter - (seekBarDrawableHeight / 2.0f)
    // Markers are as tall as the thumb drawable. For example, with a centre of 50 and a thumb
    // height of 20, a marker spans 40 to 60.
    val ad_markerBottomRect = heightCenter + (seekBarDrawableHeight / 2.0f)

    adMarkers.forEach {
        val position = it.first
        val itemWatched = it.second

        // Watched ad breaks are skipped, so only unwatched markers are drawn.
        if (!itemWatched) {
            // The position is a percentage (0 to 100) of the track width, and each marker is 5 px
            // wide, offset 2.5 px left of the point. Only half of paddingStart is added. For
            // example, position 50, width 1000 and paddingStart 40 give left 517.5 and right
            // 522.5.
            val left = position * drawableWidth / 100.0f + view.paddingStart / 2.0f - 2.5f
            val right = left + 5
            paint.color = markerColor
            paint.style = Paint.Style.FILL
            paint.strokeWidth = 8.0f
            canvas.drawRect(left, ad_markerBottomRect, right, ad_markerHeightRect, paint)
        }
    }
}

/**
 * Gets the progress time in text format.
 *
 * @return a [String] of formatted display values.
 */
internal fun SeekBar.formatTimeLabel(currentTimeInMillies: Int): String {
    // The SeekBar max is treated as the total duration in milliseconds.
    val timeRemainingMs = max - currentTimeInMillies
    return when {
        // At or before the start, only the remaining time is shown. This branch wins even if the
        // remaining time is also zero or less.
        currentTimeInMillies <= 0 -> {
            resources.getString(
                ControlsStrings.timeRemaining,
                formatTime(resources, timeRemainingMs)
            )
        }
        // At or past the end, only the elapsed time is shown.
        timeRemainingMs <= 0 -> resources.getString(
            ControlsStrings.timeElapsed,
            formatTime(resources, currentTimeInMillies)
        )
        else -> {
            val timeElapsedFormatted = formatTime(resources, currentTimeInMillies)
            val timeRemainingFormatted = formatTime(resources, timeRemainingMs)

            resources.getString(
                ControlsStrings.timeElapsedAndRemaining,
                timeElapsedFormatted,
                timeRemainingFormatted
            )
        }
    }
}

/**
 * Format [SeekBar] time into a String of hours, minutes and seconds.
 *
 * @param millies the time in milliseconds
 * @param resources used to obtain the translations
 * @return a [String] of formatted display values.
 */
private fun formatTime(resources: Resources, millies: Int): String {
    fun hasValue(value: Int): Boolean = value > 0

    fun formatQuantity(@PluralsRes id: Int, value: Int): String = when {
        hasValue(value) -> resources.getQuantityString(id, value, value)
        else -> ""
    }

    // Zero or negative time gives an empty string. A unit whose value is zero becomes an empty
    // string, but its separating spaces remain. For example, 3,725,000 ms gives 1 hour, 2 minutes
    // and 5 seconds.
    return if (hasValue(millies)) {
        val totalHours = TimeUnit.MILLISECONDS.toHours(millies.toLong()).toInt()
        val hours = formatQuantity(ControlsResourceIds.hoursPluralsId, totalHours)

        // The modulo keeps minutes in 0..59, since whole hours are shown separately. Seconds are
        // limited to 0..59 the same way below.
        val totalMin = TimeUnit.MILLISECONDS.toMinutes(millies.toLong()) % TimeUnit.HOURS.toMinutes(1)
        val min = formatQuantity(ControlsResourceIds.minutesPluralsId, totalMin.toInt())

        val totalSec = TimeUnit.MILLISECONDS.toSeconds(millies.toLong()) % TimeUnit.MINUTES.toSeconds(1)
        val sec = formatQuantity(ControlsResourceIds.secondsPluralsId, totalSec.toInt())

        "$hours $min $sec"
    } else ""
}
