/*
 * Adaptive track selection that also rejects a format larger than the viewport when a smaller
 * format that still covers the viewport exists. The viewport is read from the factory on each
 * format check, so changes to the factory's field affect later choices. A null viewport turns the
 * extra check off.
 */
package com.evtetec.media.walkman.exoplayer.helpers

import androidx.media3.common.Format
import androidx.media3.common.TrackGroup
import androidx.media3.common.util.Clock
import androidx.media3.common.util.Size
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection.AdaptationCheckpoint
import androidx.media3.exoplayer.upstream.BandwidthMeter

/**
 * Fixed tuning is passed to the base class. For example, it waits 10 s of buffer before raising
 * quality and assumes 0.7 of the measured bandwidth is usable.
 */
class ViewportTrackSelection(
    group: TrackGroup,
    tracks: IntArray,
    type: Int,
    bandwidthMeter: BandwidthMeter,
    adaptationCheckpoints: List<AdaptationCheckpoint>,
    private val viewPortHolder: ViewportTrackSelectionFactory
) : AdaptiveTrackSelection(
    /* group= */ group,
    /* tracks= */ tracks,
    /* type= */ type,
    /* bandwidthMeter= */ bandwidthMeter,
    /* minDurationForQualityIncreaseMs= */ 10_000L,
    /* maxDurationForQualityDecreaseMs= */ 25_000L,
    /* minDurationToRetainAfterDiscardMs= */ 50_000L,
    /* maxWidthToDiscard= */ 1279,
    /* maxHeightToDiscard= */ 719,
    /* bandwidthFraction= */ .7f,
    /* bufferedFractionToLiveEdgeForQualityIncrease= */ .75f,
    /* adaptationCheckpoints= */ adaptationCheckpoints,
    /* clock= */ Clock.DEFAULT
) {
    /**
     * With a 1280x720 viewport, a 1920x1080 track is rejected if a 1280x720 format exists, since
     * that format is smaller in both sides yet still covers the viewport. If only 1920x1080 and
     * 640x360 exist, none covers the viewport, so 1920x1080 stays allowed. The comparisons against
     * the track are strict, so equal sizes never reject.
     */
    private fun hasTrackFittingViewPort(track: Format, viewPort: Size?): Boolean {
        if (viewPort == null ||
            track.width <= viewPort.width &&
            track.height <= viewPort.height
        ) {
            return true
        }

        for (i in 0 until length) {
            val other = getFormat(i)
            if (other.width < track.width &&
                other.height < track.height &&
                other.width >= viewPort.width &&
                other.height >= viewPort.height
            ) {
                return false
            }
        }

        return true
    }

    /**
     * A format is selectable only if it passes both the viewport test and the base class's bitrate
     * test.
     */
    override fun canSelectFormat(format: Format, trackBitrate: Int, effectiveBitrate: Long): Boolean {
        return hasTrackFittingViewPort(format, viewPortHolder.viewPort) &&
            super.canSelectFormat(format, trackBitrate, effectiveBitrate)
    }
}
