/*
 * Defines the player contract that callers program against, without tying them to one playback
 * engine. Current values such as tracks, buffering, size and position are read through synchronous
 * getters. Changes arrive as RxJava Observables, and control is through imperative calls. The two
 * calls that return Single<WalkmanPlayer>, preparing and asynchronous seeking, emit the player
 * itself so a caller can chain the next step on it. Position getters take a
 * java.util.concurrent.TimeUnit, while the observe*In and observeCurrentPosition streams take a
 * BitrateUnit instead.
 */
package com.evtetec.media.walkman

import android.view.SurfaceHolder
import android.view.View
import com.evtetec.media.common.error.MediaException
import com.evtetec.media.player.common.BitrateUnit
import com.evtetec.media.player.common.event.PlayerState
import com.evtetec.media.player.common.event.SessionEvent
import com.evtetec.media.player.common.model.BitrateInfo
import com.evtetec.media.player.common.model.MediaEvent
import com.evtetec.media.player.common.model.Track
import com.evtetec.media.player.common.model.TrackRole
import com.evtetec.media.walkman.model.DataSourceInfo
import com.evtetec.media.walkman.model.PrivFrameInfo
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit

interface WalkmanPlayer {
    val audioTracks: List<Track.AudioTrack>
    val bufferedPercentage: Int
    /**
     * Returns Int here, while getCurrentPosition below returns Long for the same kind of value.
     */
    fun getBufferedPosition(timeUnit: TimeUnit): Int
    fun getCurrentPosition(timeUnit: TimeUnit): Long
    val duration: Int
    val mediaInfo: BitrateInfo
    val rendererCount: Int
    val textTracks: List<Track.TextTrack>
    val videoHeight: Int
    val videoWidth: Int
    val isPlaying: Boolean
    fun observeAudioSessionId(): Observable<Int>
    fun observeBuffered(): Observable<Long>
    /**
     * Takes the caller's BitrateUnit rather than a TimeUnit, unlike the synchronous position
     * getter above.
     */
    fun observeCurrentPosition(unit: BitrateUnit): Observable<Long>
    fun observeDuration(): Observable<Long>
    fun observeDurationIn(unit: BitrateUnit): Observable<Long>
    fun observeErrors(): Observable<MediaException>
    fun observePlaybackEvents(): Observable<PlayerState>
    fun observePlayerEvents(): Observable<SessionEvent>
    fun observePlayerInstance(): Observable<WalkmanPlayer>
    fun observePosition(): Observable<Long>
    fun observePrepared(): Observable<Unit>
    fun observeRenderState(): Observable<MediaEvent>
    fun observeState(): Observable<PrivFrameInfo>
    fun observeVideoSize(): Observable<Pair<Int, Int>>
    fun pause()
    /**
     * startPosition is an Int and the Single emits this same player, so the caller can continue
     * calling on the result.
     */
    fun prepareAt(startPosition: Int): Single<WalkmanPlayer>
    fun release()
    fun seekToDefaultPosition()
    fun seekToMillis(millis: Int)
    /**
     * Async counterpart of seekToMillis: the result is a Single of the player rather than Unit.
     */
    fun seekToMillisAsync(millis: Int): Single<WalkmanPlayer>
    fun setCropToFit(enableCrop: Boolean)
    fun setDataSource(dataSourceInfo: DataSourceInfo)
    fun setLooping(looping: Boolean)
    fun setPreferredLanguage(language: String, roles: Set<TrackRole>)
    /**
     * Adds selectUndeterminedLanguage to the plain setPreferredLanguage call, so implementations
     * can be told whether a track with no declared language may be chosen.
     */
    fun setPreferredLanguageAndFallback(language:String, roles: Set<TrackRole>, selectUndeterminedLanguage: Boolean)
    /**
     * Unlike the two calls above, language is nullable and roles defaults to an empty set, so a
     * caller may pass just a language or null.
     */
    fun setPreferredSubtitleLanguage(language: String?, roles: Set<TrackRole> = emptySet())
    fun setStereoVolume(left: Float, right: Float)
    fun setSurfaceHolder(holder: SurfaceHolder?)
    fun setVideoView(layout: View?)
    fun start()
    fun stop()

    companion object ProviderDefaults {
        private val drmDefaults: Map<Any, Any> = mapOf(
                "SourceProvider" to "uplynk",
                "DrmType" to "widevine",
                "DrmLicenseURL" to "https://content.uplynk.com/wv"
        )

        private val providerDefaults: Map<Any, Any> = mapOf(
                "SourceProvider" to "uplynk"
        )
    }

    enum class StreamFormat {
        DASH, HLS, PROGRESSIVE
    }
}
