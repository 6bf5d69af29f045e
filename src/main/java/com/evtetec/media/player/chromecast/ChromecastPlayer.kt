/*
 * Drives playback on a Cast receiver through the Cast framework's RemoteMediaClient and adapts it
 * to the MediaPlayer interface. prepare wires the session listeners, loads the MediaInfo unless
 * the receiver already has it, and then starts the polling subscriptions. Everything else reads
 * from that shared setup: a position cached every 200 ms, a mute flag with a saved volume, and the
 * plugin list, which hears about every start, pause, seek, mute and progress change. release
 * undoes prepare's wiring and disposes the subscriptions, so it is meant to be called once and
 * last.
 */
package com.evtetec.media.player.chromecast

import android.content.Context
import android.view.SurfaceHolder
import android.view.View
import com.evtetec.media.common.error.MediaErrorCode
import com.evtetec.media.common.error.MediaException
import com.evtetec.media.common.error.Severity
import com.evtetec.media.player.MediaPlayer
import com.evtetec.media.player.ads.AdController
import com.evtetec.media.player.audio.AudioFocusPolicy
import com.evtetec.media.player.chromecast.extensions.getMediaTracksOfType
import com.evtetec.media.player.chromecast.extensions.seekTo
import com.evtetec.media.player.chromecast.model.ReceiverMetadata
import com.evtetec.media.player.common.BitrateUnit
import com.evtetec.media.player.common.event.PlayerState
import com.evtetec.media.player.common.model.BitrateInfo
import com.evtetec.media.player.model.ControlConfiguration
import com.evtetec.media.player.model.PlayerUiConfiguration
import com.evtetec.media.player.model.StreamType
import com.evtetec.media.player.thumbnail.ThumbnailListener
import com.evtetec.media.player.thumbnails.core.PlayerThumbnailListener
import com.evtetec.media.plugin.PlayerPlugin
import com.evtetec.media.plugin.TransformingPlayerPlugin
import com.google.android.gms.cast.Cast
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadOptions
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaTrack
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.PendingResult
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.common.api.Status
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * The MediaInfo passed here is the one loadMedia sends, and replay swaps it for a copy; prepare
 * compares it against the receiver's current media to decide whether to load at all.
 */
class ChromecastPlayer (
    private val context: Context,
    private val castSessionManager: CastSessionTracker,
    private val remoteClientCallback: CastPlayerListener,
    streamType: StreamType,
    controlConfig: ControlConfiguration,
    playerPlugins: List<PlayerPlugin>,
    private var mediaInfo: MediaInfo,
    override val thumbnailManager: ThumbnailListener = PlayerThumbnailListener()
) : MediaPlayer {

    companion object {
        /**
         * Polling period for lastPosition, so about five samples per second.
         */
        private const val AIRING_ID_UPDATE_MS = 200L
    }

    /**
     * LIVE maps to STREAM_TYPE_LIVE and every other StreamType to STREAM_TYPE_BUFFERED; the
     * receiver metadata travels as the MediaInfo custom data.
     */
    constructor (
        context: Context,
        mediaId: String,
        streamType: StreamType,
        controlConfig: ControlConfiguration,
        metadata: MediaMetadata,
        receiverMetadata: ReceiverMetadata,
        castSessionManager: CastSessionTracker,
        remoteClientCallback: CastPlayerListener,
        playerPlugins: List<PlayerPlugin>
    ) : this (
        context,
        castSessionManager,
        remoteClientCallback,
        streamType,
        controlConfig,
        playerPlugins,
        MediaInfo.Builder(mediaId)
            .setStreamType(
                if (streamType == StreamType.LIVE) {
                    MediaInfo.STREAM_TYPE_LIVE
                } else {
                    MediaInfo.STREAM_TYPE_BUFFERED
                }
            )
            .setMetadata(metadata)
            .setCustomData(receiverMetadata.buildAdvertisingInfo())
            .build()
    )

    /**
     * Cached position in milliseconds, written only by updatePosition, so every currentPosition
     * call can lag by up to one polling period and reads 0 until the first tick.
     */
    private var lastPosition = 0L
    /**
     * Mirrors the receiver's mute state; onVolumeChanged and setVolume write it, setMuted does
     * not.
     */
    private var muted = false
    /**
     * Volume captured when setVolume mutes, handed back and cleared when setVolume unmutes.
     */
    private var savedVolume: Double? = null
    override val adsManager : AdController? = null
    private val disposables = CompositeDisposable()

    /**
     * Emits (volume, volume) pairs from onVolumeChanged, with the same value on both sides.
     */
    private val volumeSubject : PublishSubject<Pair<Float, Float>> = PublishSubject.create()

    /**
     * Looked up on every call so it follows session changes; null whenever there is no current
     * session.
     */
    private fun getRemoteMediaClient() = castSessionManager.currentSession?.remoteMediaClient

    /**
     * Added to the session in prepare and removed in release; each volume change refreshes muted
     * and publishes the session volume.
     */
    private val castProgressListener = object: Cast.Listener() {

        override fun onVolumeChanged() {
            val castSession = castSessionManager.currentSession ?: return

            val volume = castSession.volume.toFloat()
            muted = castSession.isMute

            volumeSubject.onNext(Pair(volume, volume))
        }
    }

    /**
     * Registered for the program-changed namespace in prepare and read through metadataObservable.
     */
    private val programChangeListener = ProgramChangeChannel()

    /**
     * Carries replay load failures; errorObservable merges it with the listener's errors.
     */
    private val errorSubject = PublishSubject.create<MediaException>()

    /**
     * Created on first access, which is tracks.initialize in prepare, so it keeps whatever remote
     * client existed then, possibly null.
     */
    override val tracks : CastTrackManager by lazy { createController() }

    /**
     * Fixed at true, so isPrepared, isReady and the guard in pause do not depend on prepare having
     * run.
     */
    private val ready: Boolean = true

    override val isPrepared: Boolean
        get() = ready

    private val playbackConfig = PlayerUiConfiguration(streamType, controlConfig)

    var audioFocusMode = AudioFocusPolicy.AUDIO_FOCUS_ALWAYS

    override fun setAudioSink(sink: AudioFocusPolicy) {
        audioFocusMode = sink
    }

    /**
     * Set directly in prepare when the media is already loaded, and afterwards kept in step by
     * subscribePlayerEvents.
     */
    override var playerState: PlayerState = PlayerState.UNKNOWN
        private set

    private val playerPlugins = playerPlugins

    /**
     * Listeners are registered before the client checks, through safe calls, so they attach
     * whenever a session exists. The branches resolve in order: if the receiver already holds an
     * equal MediaInfo, the current state is adopted without a reload; with no client the Single
     * fails with a null connection result; otherwise the media is loaded, and on success text
     * tracks and volume are restored before emitting.
     */
    override fun prepare(startPosition: Int): Single<MediaPlayer> {
        return Single.create<MediaPlayer> { emitter ->
            getRemoteMediaClient()?.registerCallback(remoteClientCallback)

            castSessionManager.currentSession?.addCastListener(castProgressListener)
            castSessionManager.currentSession?.setMessageReceivedCallbacks("urn:x-cast:program-changed", programChangeListener)
            tracks.initialize()

            if (mediaInfo == getRemoteMediaClient()?.mediaInfo) {
                playerState = remoteClientCallback.playbackState
                emitter.onSuccess(this)
            } else if (getRemoteMediaClient() == null) {
                emitter.onError(createPrepareError(null))
            } else {

                loadMedia(startPosition) { playResult ->
                    if (playResult.isSuccess) {
                        restoreActiveTracks()
                        castProgressListener.onVolumeChanged() // publish the initial volume and mute state
                        emitter.onSuccess(this)
                    }
                    else {
                        emitter.onError(createPrepareError(playResult.connectionResult))
                    }
                }
            }
        }
        .doOnSuccess {
            // Runs only after success, so a failed prepare leaves no polling running; position
            // polling starts first because progress reports read lastPosition.
            startPositionUpdates()
            subscribePlayerEvents()
            startProgressUpdates()
            thumbnailManager.attachPlayer(it)

            // On a new instance this reports 0, because the first polling tick arrives 200 ms
            // after subscription.
            playerPlugins.forEach { plugin -> plugin.onPlaybackTime(currentPosition()) }
        }
        .subscribeOn(AndroidSchedulers.mainThread())
    }

    fun isReady(): Boolean {
        return ready
    }

    /**
     * Samples the cached position at the given rate and drops repeats; while paused at 5000 ms it
     * emits 5000 once and then nothing.
     */
    override fun positionUpdatedObservable(updateFrequency: Long, timeUnit: TimeUnit): Observable<Int> =
        Observable.interval(updateFrequency, timeUnit)
            .map { currentPosition() }
            .distinctUntilChanged()

    /**
     * TimeUnit.convert truncates, so 65 500 ms in SECONDS gives 65.
     */
    override fun currentPosition(timeUnit: TimeUnit): Int =
        timeUnit.convert(lastPosition, TimeUnit.MILLISECONDS).toInt()

    fun isVolumeMuted(): Boolean {
        return muted
    }

    /**
     * Unlike seekCompletable, plugins are not told about this seek.
     */
    override fun seekTo(millis: Int) {
        getRemoteMediaClient()?.seekTo(millis)
    }

    override fun seekToMillis(millis: Int) = seekTo(millis)

    override fun stop() {
        getRemoteMediaClient()?.stop()
    }

    override val isPlaying: Boolean get() {
        val mediaClient = getRemoteMediaClient()
        return mediaClient != null && mediaClient.isPlaying
    }

    override fun streamQualityObservable(bitrate: BitrateUnit): Observable<BitrateInfo> {
        // Chromecast does not report stream quality
        return Observable.never()
    }

    /**
     * Stream duration in milliseconds narrowed to Int, or 0 without a client.
     */
    override val duration: Int get() {
        return getRemoteMediaClient()?.streamDuration?.toInt() ?: 0
    }

    override fun setSurfaceHolder(holder: SurfaceHolder?) {}

    override fun setView(layout: View?) {}

    /**
     * Emits this player each time the listener's state stream reports ENDED.
     */
    override fun playerObservable(): Observable<MediaPlayer> {
        return remoteClientCallback.stateStream
            .filter { it == PlayerState.ENDED }
            .map { this }
    }

    override fun setLooping(looping: Boolean) {}

    override fun bufferedPositionObservable(): Observable<Int> {
        // Chromecast does not report a buffered position
        return Observable.never()
    }

    override fun setCropEnabled(enableCrop: Boolean) {}

    override fun playbackEventObservable(): Observable<PlayerState> =
        remoteClientCallback.stateStream

    /**
     * Uses the louder channel as the target. Mute needs both channels at or below 0 and unmute
     * needs both above 0, so (0.5, 0) only sets volume 0.5. Muting saves the current receiver
     * volume and still sends 0.0; unmuting with (0.8, 0.8) after a save of 0.3 restores 0.3, not
     * 0.8.
     */
    override fun setVolume(left: Float, right: Float) {
        val remoteClient = castSessionManager.currentSession ?: return
        var volume = left.coerceAtLeast(right).toDouble()

        val newMuted = left <= 0 && right <= 0
        val canBeUnmuted = left > 0 && right > 0

        if (canBeUnmuted && isVolumeMuted()) {
            muted = false
            remoteClient.setMute(isVolumeMuted())
            playerPlugins.forEach { it.onMutedChanged(isVolumeMuted()) }
            volume = savedVolume ?: volume
            savedVolume = null
        } else if (newMuted && !isVolumeMuted()) {
            muted = true
            remoteClient.setMute(isVolumeMuted())
            playerPlugins.forEach { it.onMutedChanged(isVolumeMuted()) }
            savedVolume = remoteClient.volume
        }

        remoteClient.setRemoteVolume(volume)
    }

    override fun videoSizeObservable(): Observable<Pair<Int, Int>> =
        Observable.just(Pair(16, 9))

    override fun pause() {
        if (isReady()) {
            // Sends the loaded media's custom data back with the pause request, then reports the
            // cached position to plugins.
            getRemoteMediaClient()?.pause(getRemoteMediaClient()?.mediaInfo?.customData)
            playerPlugins.forEach { it.onPauseAt(currentPosition()) }
        }
    }

    /**
     * Without a client this completes at once and plugins hear nothing. seekStarted fires when the
     * Completable is built, but the seek itself is sent only on subscription.
     */
    override fun seekCompletable(millis: Int): Completable {
        val client = getRemoteMediaClient() ?: return Completable.complete()

        seekStarted(millis)

        return Completable.create { emitter ->
            client
                .seekTo(millis)
                .setResultCallback(SeekResultCallback(this, emitter))
        }
    }

    /**
     * Completes the seek whatever the result status is, reporting the cached position, which may
     * not yet reflect the new one.
     */
    internal class SeekResultCallback(private val player: ChromecastPlayer, private val emitter: CompletableEmitter) :
        ResultCallback<RemoteMediaClient.MediaChannelResult> {
        override fun onResult(statusCode: RemoteMediaClient.MediaChannelResult) {
            player.seekCompleted(player.currentPosition())
            emitter.onComplete()
        }
    }

    /**
     * The plugins that are TransformingPlayerPlugin instances, recomputed on every read.
     */
    override val cues: List<Any> get() =
        playerPlugins.filterIsInstance<TransformingPlayerPlugin>()

    /**
     * Keeps only errors whose severity the requested level includes.
     */
    override fun errorObservable(severity: Severity): Observable<MediaException> = Observable.merge(
        errorSubject,
        remoteClientCallback.errorStream
    ).filter { severity.includes(it.severity) }


    override fun metadataObservable(): Observable<String> = programChangeListener.getAiringIdStream()

    /**
     * Plugins get the final position before anything is torn down; disposing last stops polling,
     * and a disposed CompositeDisposable disposes anything added later, so subscriptions do not
     * restart after release.
     */
    override fun release() {
        playerPlugins.forEach { it.onPlaybackTime(currentPosition()) }
        castSessionManager.currentSession?.removeCastListener(castProgressListener)
        castSessionManager.currentSession?.removeMessageReceivedCallbacks("urn:x-cast:program-changed")
        castSessionManager.removeSessionListener()
        getRemoteMediaClient()?.unregisterCallback(remoteClientCallback)
        tracks.release()
        disposables.dispose()
    }

    /**
     * Leaves muted and savedVolume alone; muted changes only if the receiver then reports a volume
     * change.
     */
    override fun setMuted(enabled: Boolean) {
        playerPlugins.forEach { it.onMutedChanged(enabled) }
        castSessionManager.currentSession?.setMute(enabled)
    }

    override fun start() {
        notifyPlayback(isReplay = false)
    }

    override val isMuted: Boolean get() = muted

    override val playbackInfo get() = playbackConfig

    override fun subtitleObservable(): Observable<String> = remoteClientCallback.contentIdStream

    /**
     * Loads a copy of the current media from position 0, then either plays with isReplay true or
     * publishes the failure on errorSubject.
     */
    override fun replay() {
        mediaInfo = mediaInfo.copyMediaInfo()
        loadMedia(0) { playResult ->
            onPlayResult(playResult)
        }
    }

    /**
     * The start position is sent only when it is nonzero and the stream is not LIVE: 30000 on a
     * buffered stream becomes setPlayPosition(30000), while on LIVE the receiver picks the
     * position. Without a client this returns and the listener is never called.
     */
    private fun loadMedia(startPosition: Int, statusListener: PendingResult.StatusListener) {
        val client = getRemoteMediaClient() ?: return
        val loadBuilder = MediaLoadOptions.Builder()
        if (startPosition != 0 && playbackInfo.streamType != StreamType.LIVE)
            loadBuilder.setPlayPosition(startPosition.toLong())
        val mediaOptions = loadBuilder.build()

        client
            .load(mediaInfo, mediaOptions)
            .addStatusListener(statusListener)
    }

    override fun videoDimensionsObservable(): Observable<Pair<Float, Float>> =
        volumeSubject.hide()


    /**
     * Ticks on a computation thread and hops to the main thread before touching the client.
     */
    private fun startPositionUpdates() {
        disposables.add(
            Observable.interval(AIRING_ID_UPDATE_MS, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::updatePosition, ::logPositionError)
        )
    }

    private fun updatePosition(sample: Long) {
        // Falls back to 0 when the session is gone, so the cached position resets.
        lastPosition = getRemoteMediaClient()?.approximateStreamPosition ?: 0L
    }

    private fun logPositionError(throwable: Throwable) {
        logError("Position Disposable", throwable)
    }

    /**
     * Forwards each distinct sampled position to every plugin's onProgress.
     */
    private fun startProgressUpdates() {
        disposables.add(
            positionUpdatedObservable()
                .subscribeWithError({ notifyProgress(it) }, "position update")
        )
    }

    private fun onPlayResult(playResult: Status) {
        if (playResult.isSuccess)
            notifyPlayback(isReplay = true)
        else errorSubject.onNext(createPrepareError(playResult.connectionResult))
    }

    /**
     * Plays with the loaded media's custom data, then tells plugins whether this is a replay.
     */
    private fun notifyPlayback(isReplay: Boolean) {
        getRemoteMediaClient()?.play(getRemoteMediaClient()?.mediaInfo?.customData)
        playerPlugins.forEach { it.start(currentPosition(), isReplay) }
    }

    private fun notifyProgress(position: Int) {
        playerPlugins.forEach { it.onProgress(position) }
    }

    // Activates the client's text tracks when the track manager asks for it
    private fun restoreActiveTracks() {
        val client = getRemoteMediaClient() ?: return
        // Only when the track manager reports an active track are all of the client's text track
        // IDs activated together; an empty list sends no request.
        if (tracks.hasActiveTrack()) {
            val trackIds = client.getMediaTracksOfType(MediaTrack.TYPE_TEXT)
                .map { it.mediaTrack.id }
                .toLongArray()
            if (trackIds.isNotEmpty()) {
                client.setActiveMediaTracks(trackIds)
            }
        }
    }

    private fun createController(): CastTrackManager {
        return CastTrackManager(
            context,
            remoteClientCallback.tracksStream,
            getRemoteMediaClient()
        )
    }

    /**
     * Without a connection result the message reads "errorCode: null errorMessage: null".
     */
    private fun createPrepareError(connectionResult: ConnectionResult?): MediaException {
        return MediaException(
            MediaErrorCode.UNEXPECTED_ERROR, "MP", "CSMP", "000",
            "Chromecast prepare failed because of connectionResult: errorCode: ${connectionResult?.errorCode} errorMessage: ${connectionResult?.errorMessage}"
        )
    }

    /**
     * Keeps playerState equal to the latest state from the listener's stream.
     */
    private fun subscribePlayerEvents() {
        disposables.add(
            playbackEventObservable()
                .subscribe(::updatePlayerEvent, ::logPlayerEventError)
        )
    }

    private fun updatePlayerEvent(event: PlayerState) {
        playerState = event
    }

    private fun logPlayerEventError(throwable: Throwable) {
        logError("Playback Status Disposable", throwable)
    }

    /**
     * Subscribes with an error handler that labels the failure with sourceDesc.
     */
    private fun <T> Observable<T>.subscribeWithError(
        sink: (T) -> Unit,
        sourceDesc: String
    ): Disposable =
        subscribe({ sink(it) }, { logError("Error on $sourceDesc", it) })

    /**
     * Notifies every plugin that a seek has started.
     *
     * @param seekPosition the new seek position
     */
    override fun seekStarted(seekPosition: Int) {
        playerPlugins.forEach { it.onSeekStart(seekPosition) }
    }

    /**
     * Called from SeekResultCallback once the receiver answers a seekCompletable request.
     */
    fun seekCompleted(millis: Int) {
        playerPlugins.forEach { it.onSeekPosition(millis) }
    }

    private fun logError(msg: String, throwable: Throwable) {
    }

}
