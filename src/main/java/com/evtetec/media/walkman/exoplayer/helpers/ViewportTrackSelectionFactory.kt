/*
 * Creates ViewportTrackSelection instances and holds the viewport they share. Each selection keeps
 * a reference to this factory and reads viewPort whenever it tests a format.
 */
package com.evtetec.media.walkman.exoplayer.helpers

import androidx.media3.common.TrackGroup
import androidx.media3.common.util.Size
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection.AdaptationCheckpoint
import androidx.media3.exoplayer.upstream.BandwidthMeter
import com.google.common.collect.ImmutableList

class ViewportTrackSelectionFactory : AdaptiveTrackSelection.Factory() {
    /**
     * Null means no viewport limit. A new value takes effect at each selection's next format
     * check.
     */
    var viewPort: Size? = null

    /**
     * Passes itself rather than the current Size, so later viewport changes reach selections that
     * already exist.
     */
    override fun createAdaptiveTrackSelection(
        group: TrackGroup,
        tracks: IntArray,
        type: Int,
        bandwidthMeter: BandwidthMeter,
        adaptationCheckpoints: ImmutableList<AdaptationCheckpoint>
    ): AdaptiveTrackSelection =
        ViewportTrackSelection(
            group,
            tracks,
            type,
            bandwidthMeter,
            adaptationCheckpoints,
            this
        )
}
