package com.evtetec.media.walkman.exoplayer.helpers

import androidx.media3.common.Timeline
import androidx.media3.exoplayer.ExoPlayer

/**
 * One Window is shared by every call and overwritten in place by getWindow.
 */
private val window = Timeline.Window()
/**
 * [window] start time as measured in milliseconds from the epoch (unix time)
 */
fun ExoPlayer.currentWindowStartTime(): Long {
    val timeline = currentTimeline
    // An empty timeline has no window to read, so 0 is returned.
    return if (!timeline.isEmpty) {
        val mediaIndex = currentMediaItemIndex
        timeline.getWindow(mediaIndex, window).windowStartTimeMs
    } else {
        0L
    }
}
