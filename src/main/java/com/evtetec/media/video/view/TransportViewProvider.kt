package com.evtetec.media.video.view

import com.evtetec.media.video.databinding.VideoPlayerBinding

/**
 * Provides transport-related views.
 */
internal class TransportViewProvider(private val binding: VideoPlayerBinding) {

    /**
     * Returns null when the seek bar is hidden, so callers get no transport views at all rather
     * than hidden ones.
     */
    fun createTransportViews(seekBarVisible: Boolean): TransportViews? {
        if (seekBarVisible) {
            val menuBinding = binding.menuBinding
            return TransportViews(
                seekerLayout = menuBinding.root,
                seekBar = menuBinding.transportSeekBar,
                seekBarPositionText = menuBinding.transportPosition,
                seekBarDurationText = menuBinding.transportDuration,
                seekBarLiveIndicator = menuBinding.transportLiveIndicator,
                seekBarLiveText = menuBinding.transportLiveText
            )
        }
        return null
    }
}
