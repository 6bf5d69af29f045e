/*
 * Contract for reporting playback analytics: origin and live status as context, plus start, pause,
 * end and start-reason events.
 */
package com.evtetec.media.ui.feature.core.tracker

import com.evtetec.media.common.analytics.PlaybackStartReason

interface PlayerTracker {
    fun setOrigin(videoPlayerOrigin: String)
    fun trackEvent(type: PlaybackStartReason)
    fun onPlaybackStarted()
    fun setLive(isLive: Boolean)
    fun onPlaybackEnded()
    fun onPlaybackPaused()
}
