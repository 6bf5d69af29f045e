/*
 * Turns VideoPlayerParams into the parameter map that VideoFragmentFactory builds for a video
 * fragment.
 */
package com.evtetec.prism.ui

import com.evtetec.media.common.analytics.PlaybackStartReason
import com.evtetec.media.common.video.model.VideoPlayerParams
import com.evtetec.media.player.audio.AudioFocusPolicy
import com.evtetec.media.video.VideoFragmentFactory
import java.util.HashMap

fun buildParams(videoPlayerParams: VideoPlayerParams): HashMap<String, Any> {
    // Autoplay is true only for an AUTOSTART start reason, and the audio focus policy is always
    // the fixed take-focus-only-when-not-muted value.
    return VideoFragmentFactory.createPlayerParams(
        (videoPlayerParams.startType == PlaybackStartReason.AUTOSTART),
        videoPlayerParams.noAd,
        AudioFocusPolicy.AUDIO_FOCUS_ONLY_WHEN_NOT_MUTED,
        videoPlayerParams.isMuted,
        videoPlayerParams.containerByline
    )
}
