/*
 * Declares the track and caption operations a player uses: setup and release, current tracks, and
 * caption state with change streams.
 */
package com.evtetec.media.player.tracks

import com.evtetec.media.player.common.model.Track
import io.reactivex.Observable

interface TrackManager {
    fun observeUpdates(): Observable<Unit>
    fun hasActiveTrack(): Boolean
    val currentAudio: Track.TextTrack
    val currentTrack: Track.AudioTrack
    fun initialize()
    fun release()
    fun setCaptionsEnabled(enabled: Boolean)
    fun observeCaptionsEnabled(): Observable<Boolean>
    fun isEnabled(): Boolean
}
