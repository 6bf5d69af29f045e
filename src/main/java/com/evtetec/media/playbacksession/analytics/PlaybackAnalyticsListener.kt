/*
 * Declares callbacks for playback start with its session, playback end, and inherited error
 * reporting.
 */
package com.evtetec.media.playbacksession.analytics

import com.evtetec.media.common.analytics.ErrorListener
import com.evtetec.media.playbacksession.model.PlaybackSession

interface PlaybackAnalyticsListener : ErrorListener {
    fun onPlaybackStart(playbackSession: PlaybackSession)
    fun onPlaybackEnd()
}
