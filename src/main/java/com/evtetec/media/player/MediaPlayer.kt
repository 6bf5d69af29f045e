package com.evtetec.media.player

import android.view.SurfaceHolder
import android.view.View
import com.evtetec.media.common.error.MediaException
import com.evtetec.media.common.error.Severity
import com.evtetec.media.player.ads.AdController
import com.evtetec.media.player.audio.AudioFocusPolicy
import com.evtetec.media.player.common.BitrateUnit
import com.evtetec.media.player.common.event.PlayerState
import com.evtetec.media.player.common.model.BitrateInfo
import com.evtetec.media.player.model.PlayerUiConfiguration
import com.evtetec.media.player.thumbnail.ThumbnailListener
import com.evtetec.media.player.tracks.TrackManager
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit

/**
 * Interface definition of APIs to control playback of media.
 */
interface MediaPlayer {
    /**
     * Named companion; extensions on it are reached as MediaPlayer.Singleton.
     */
    companion object Singleton

    /**
     * Starts playback of the media.
     */
    fun start(): Unit

    /**
     * Pauses playback of the media.
     */
    fun pause(): Unit

    /**
     * Shuts down the player and clears any held resources.
     */
    fun release(): Unit

    /**
     * Stops playback of the media.
     */
    fun stop(): Unit

    /**
     * Replays the media, e.g. once playback has reached [PlayerState.ENDED].
     */
    fun replay(): Unit

    fun setLooping(looping: Boolean): Unit
    fun setAudioSink(sink: AudioFocusPolicy): Unit
    fun setCropEnabled(enableCrop: Boolean): Unit
    fun setMuted(enabled: Boolean): Unit
    fun setSurfaceHolder(holder: SurfaceHolder?): Unit
    fun setView(layout: View?): Unit
    /**
     * Left and right channel volumes are set separately.
     */
    fun setVolume(left: Float, right: Float): Unit

    /**
     * Dimensions arrive as Float pairs, while videoSizeObservable below uses Int pairs.
     */
    fun videoDimensionsObservable(): Observable<Pair<Float, Float>>
    fun videoSizeObservable(): Observable<Pair<Int, Int>>
    fun playbackEventObservable(): Observable<PlayerState>
    fun bufferedPositionObservable(): Observable<Int>
    fun subtitleObservable(): Observable<String>
    fun metadataObservable(): Observable<String>
    val adsManager: AdController?
    val tracks: TrackManager?
    val thumbnailManager: ThumbnailListener

    val isMuted: Boolean
    val playbackInfo: PlayerUiConfiguration
    val cues: List<Any>
    val isPrepared: Boolean
    val duration: Int
    val isPlaying: Boolean
    val playerState: PlayerState

    /**
     * Prepares playback of the media, starting at [startPosition].
     */
    fun prepare(startPosition: Int): Single<MediaPlayer>


    /**
     * Seek to the specified [millis] (position), returning a [Completable].
     */
    fun seekCompletable(millis: Int): Completable

    /**
     * Seek to the specified [millis]
     */
    fun seekToMillis(millis: Int): Unit

    /**
     * Seek to the specified [millis]
     */
    fun seekTo(millis: Int): Unit

    /**
     * Without an argument the position is in milliseconds; the result is always an Int.
     */
    fun currentPosition(timeUnit: TimeUnit = TimeUnit.MILLISECONDS): Int

    /**
     * The default arguments ask for a position every 200 milliseconds.
     */
    fun positionUpdatedObservable(updateFrequency: Long = 200, timeUnit: TimeUnit = TimeUnit.MILLISECONDS): Observable<Int>

    /**
     * The default argument gives bitrates in kilobits per second.
     */
    fun streamQualityObservable(bitrate: BitrateUnit = BitrateUnit.KBPS): Observable<BitrateInfo>

    /**
     * The default argument is evaluated at each call, so by default it records the position held
     * before any seek is issued.
     */
    fun seekStarted(millis: Int = currentPosition()): Unit

    /**
     * Without an argument, only the FAILURE severity is requested.
     */
    fun errorObservable(severity: Severity = Severity.FAILURE): Observable<MediaException>

    fun playerObservable(): Observable<MediaPlayer>
}
