package com.evtetec.media.controls

import com.evtetec.abcnews.R

/**
 * Strings of the seek bar's accessibility description; each takes the spoken time as %1$s (and
 * the remaining time as %2$s).
 */
object ControlsStrings {
    val timeRemaining: Int = R.string.player_control_time_remaining
    val timeElapsed: Int = R.string.player_control_time_elapsed
    val timeElapsedAndRemaining: Int = R.string.player_control_time_elapsed_and_remaining
}
