/*
 * Builds the player-params map passed to the video fragment factory, and sizes views by aspect
 * ratio through ConstraintLayout layout params.
 */
package com.evtetec.prism.cards.compose.ui.video

import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.constraintlayout.widget.ConstraintLayout
import com.evtetec.media.common.analytics.PlaybackStartReason
import com.evtetec.media.common.video.model.VideoPlayerParams
import com.evtetec.media.player.audio.AudioFocusPolicy
import com.evtetec.media.video.VideoFragmentFactory
import com.evtetec.model.core.AspectRatio

/**
 * Autoplay is true only when the start reason is AUTOSTART. Mute state, the no-ad flag and the
 * byline are passed through unchanged.
 */
fun toAnalyticsMap(videoPlayerParams: VideoPlayerParams): HashMap<String, Any> {
    return VideoFragmentFactory.createPlayerParams(
        isAutoplay = videoPlayerParams.startType == PlaybackStartReason.AUTOSTART,
        isNoAd = videoPlayerParams.noAd,
        audioFocusPolicy = AudioFocusPolicy.AUDIO_FOCUS_ONLY_WHEN_NOT_MUTED,
        isPlaybackMuted = videoPlayerParams.isMuted,
        ctavItemId = videoPlayerParams.containerByline,
    )
}

/**
 * Replaces any existing layout params. Width matches the parent and height is 0, so the H-prefixed
 * ratio computes height from width. For example, a 4:3 Ratio on a 400 px wide view gives a height
 * of 300 px. Any other variant uses 16:9.
 */
fun View.applyAspectRatio(mediaAspectRatio: AspectRatio) {
    layoutParams = ConstraintLayout.LayoutParams(
        MATCH_PARENT,
        0,
    ).apply {
        val dimensionRatio =
            if (mediaAspectRatio is AspectRatio.Ratio) {
                "H,${mediaAspectRatio.width}:${mediaAspectRatio.height}"
            } else "H,16:9"
        this.dimensionRatio = dimensionRatio
    }
}
