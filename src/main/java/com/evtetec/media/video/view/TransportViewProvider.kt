/*
 * Hands the caller the seek bar, position, duration and live-state views from the menu binding,
 * but only when a seek bar is to be shown.
 */
package com.evtetec.media.video.view

import com.evtetec.media.video.databinding.VideoPlayerBinding

/**
 * Provides transport-related views.
 */
internal class TransportViewProvider(private val binding: VideoPlayerBinding) {

    /**
     * Every view comes from the same menuBinding, so all six views share the one container.
     */
    fun createTransportViews(seekBarVisible: Boolean): TransportViews? {
        if (seekBarVisible) {
            val menuBinding = binding.menuBinding
            return TransportViews(
                container = menuBinding.root,
                seekBar = menuBinding.transportSeekBar,
                positionTextView = menuBinding.transportPosition,
                durationTextView = menuBinding.transportDuration,
                liveIndicator = menuBinding.transportLiveIndicator,
                liveText = menuBinding.transportLiveText
            )
        }
        // A hidden seek bar yields no TransportViews at all, not a partly filled one.
        return null
    }
}
