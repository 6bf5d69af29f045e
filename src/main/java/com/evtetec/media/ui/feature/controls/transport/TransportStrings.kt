package com.evtetec.media.ui.feature.controls.transport

import com.evtetec.abcnews.R

/**
 * Strings of the transport controls: labels, content descriptions and the spoken seek-bar time
 * (each time string takes the spoken time as %1$s, and the remaining time as %2$s).
 */
object TransportStrings {
    val liveLabel: Int = R.string.transport_live
    val playDescription: Int = R.string.transport_play
    val pauseDescription: Int = R.string.transport_pause
    val replayLabel: Int = R.string.transport_replay
    val replayContentDescription: Int = R.string.transport_replay_description
    val seekBackDescription: Int = R.string.transport_seek_back
    val seekForwardDescription: Int = R.string.transport_seek_forward
    val elapsedTime: Int = R.string.player_control_time_elapsed
    val remainingTime: Int = R.string.player_control_time_remaining
    val elapsedAndRemainingTime: Int = R.string.player_control_time_elapsed_and_remaining
}
