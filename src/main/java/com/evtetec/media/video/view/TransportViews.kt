package com.evtetec.media.video.view

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.evtetec.media.controls.widget.ExpandableTravelSeekBar

/**
 * Shared view references for transport controls of the video view.
 *
 * @param container The wrapper of all transport controls
 * @param seekBar The seek bar for scrubbing through the video
 * @param positionTextView The text view representation of the player's current playback position
 * @param durationTextView The text view representation of the player's current duration
 * @param liveIndicator The indicator shown during live video playback
 * @param liveText The text shown during live video playback
 */
data class TransportViews(
    val container: ViewGroup,
    val seekBar: ExpandableTravelSeekBar,
    val positionTextView: TextView,
    val durationTextView: TextView,
    val liveIndicator: ImageView,
    val liveText: TextView
)
