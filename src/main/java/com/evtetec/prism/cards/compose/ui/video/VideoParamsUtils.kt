/*
 * Converts video player parameters into the player-params map used by the video fragment factory,
 * and turns an aspect ratio into a width-to-height float.
 */
package com.evtetec.prism.cards.compose.ui.video

import com.evtetec.media.common.analytics.PlaybackStartReason
import com.evtetec.media.common.video.model.VideoPlayerParams
import com.evtetec.media.player.audio.AudioFocusPolicy
import com.evtetec.media.video.VideoFragmentFactory
import com.evtetec.model.core.AspectRatio

/**
 * Autoplay is true only for an AUTOSTART start reason, and the audio focus policy is the same
 * constant on every call.
 */
private fun buildAnalyticsMap(videoPlayerParams: VideoPlayerParams): HashMap<String, Any> {
    return VideoFragmentFactory.createPlayerParams(
        isAutoplay = videoPlayerParams.startType == PlaybackStartReason.AUTOSTART,
        isNoAd = videoPlayerParams.noAd,
        audioFocusPolicy = AudioFocusPolicy.AUDIO_FOCUS_ONLY_WHEN_NOT_MUTED,
        isPlaybackMuted = videoPlayerParams.isMuted,
        ctavItemId = videoPlayerParams.containerByline,
    )
}

fun AspectRatio.getAspectRatioValue(): Float {
    return when (this) {
        is AspectRatio.Ratio -> {
            // A 4:3 Ratio gives 4 / 3 = 1.333. Any other variant falls back to 16 / 9, which is
            // about 1.778.
            width.toFloat() / height
        }
        else -> 16f / 9f
    }
}
