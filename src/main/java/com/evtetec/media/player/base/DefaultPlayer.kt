/*
 * Adapts a WalkmanPlayer to the MediaPlayer interface, converting content positions to
 * ad-inclusive timeline positions through the optional AdController and relaying player, ad, error
 * and audio-focus events to every PlayerPlugin. Construction sets the data source and subscribes
 * to program updates, playback state, errors, ad errors and focus changes. A successful prepare
 * then adds the per-playback position, stall, quality, size and ad subscriptions. Walkman, plugin
 * and internal errors merge into one shared stream, and a FAILURE stops playback. Mute state and
 * the AudioFocusPolicy decide when focus is requested or released. release ends the guarded
 * streams and clears every subscription, so it must be the last call.
 */
package com.evtetec.media.player.base

import android.view.SurfaceHolder
import android.view.View
import com.evtetec.media.common.error.MediaException
import com.evtetec.media.common.error.Severity
import com.evtetec.media.player.MediaPlayer
import com.evtetec.media.player.ads.AdBreak2
import com.evtetec.media.player.ads.AdController
import com.evtetec.media.player.ads.AdInfo
import com.evtetec.media.player.audio.AudioFocusManager
import com.evtetec.media.player.audio.AudioFocusPolicy
import com.evtetec.media.player.audio.AudioFocusType
import com.evtetec.media.player.base.error.createError
import com.evtetec.media.player.base.error.toMediaError
import com.evtetec.media.player.base.event.toPluginEvent
import com.evtetec.media.player.base.model.MediaType
import com.evtetec.media.player.base.model.PlayerConfigurationInfo
import com.evtetec.media.player.base.model.PlayerUpdate
import com.evtetec.media.player.base.model.toAdInfoModel
import com.evtetec.media.player.base.model.toSessionModel
import com.evtetec.media.player.common.BitrateUnit
import com.evtetec.media.player.common.event.PlayerState
import com.evtetec.media.player.common.event.SessionEvent
import com.evtetec.media.player.common.model.BitrateInfo
import com.evtetec.media.player.error.AdTaggedPlayerException
import com.evtetec.media.player.model.ControlConfiguration
import com.evtetec.media.player.model.PlayerUiConfiguration
import com.evtetec.media.player.model.StreamType
import com.evtetec.media.player.thumbnail.ThumbnailListener
import com.evtetec.media.player.tracks.TrackManager
import com.evtetec.media.plugin.PlayerPlugin
import com.evtetec.media.plugin.TransformingPlayerPlugin
import com.evtetec.media.plugin.model.BufferedData
import com.evtetec.media.walkman.WalkmanPlayer
import com.evtetec.media.walkman.model.PrivFrameInfo
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Plugins are notified in list order for every event. When adsManager is null, positions pass
 * through unconverted and ad handling is skipped; when trackManager is null, track setup and
 * release are skipped.
 */
class DefaultPlayer(
    playerConfigurationInfo: PlayerConfigurationInfo,
    private val walkman: WalkmanPlayer,
    private val playerPlugins: List<PlayerPlugin>,
    override val adsManager: AdController?,
    private val trackManager: TrackManager?,
    programChangeMonitor: PlayerEvents?,
    private val playerUiConfiguration: PlayerUiConfiguration,
    audioFocusMode: AudioFocusPolicy,
    private val audioFocusManager: AudioFocusManager,
    private val mediaId: String,
    override val thumbnailManager: ThumbnailListener
) : MediaPlayer {

    /**
     * Read on every start and volume change, so a new policy set through setAudioSink takes effect
     * on the next such call rather than immediately.
     */
    var audioFocusMode: AudioFocusPolicy = audioFocusMode
        private set

    /**
     * Owns every subscription made by this player; release clears it, which disposes them all.
     */
    private val disposables = CompositeDisposable()
    /**
     * Changed only by updateMuteState, so it flips only when a volume change passes the focus
     * checks in applyVolume.
     */
    private var muted: Boolean = false
    /**
     * Set to true by onPlayerPrepared once walkman reports a successful prepare.
     */
    private var prepared: Boolean = false
    /**
     * Records what a later focus gain should restore: AUDIO means unmute to full volume, VIDEO
     * means restart playback. restoreAfterFocusGain resets it to NONE.
     */
    private var focusResumeTarget: MediaType = MediaType.NONE
    /**
     * Completed by release; playbackEventObservable uses it with takeUntil, so completing it
     * terminates those streams.
     */
    private val releaseSubject = io.reactivex.subjects.PublishSubject.create<Unit>()
    /**
     * Carries internally produced errors (refused focus, focus stream failures, program update
     * failures) into errorStream.
     */
    private val errorSubject = io.reactivex.subjects.PublishSubject.create<MediaException>()
    /**
     * Seeks are honoured only when this equals ControlConfiguration.ALL.
     */
    private val adsMode = playerConfigurationInfo.controlConfiguration
    /**
     * Merges walkman errors, internal errors and every plugin error stream that is not null; share
     * lets all errorObservable callers use one upstream subscription while any of them is
     * subscribed.
     */
    private val errorStream: Observable<MediaException> =
        Observable.merge(
            listOf(walkman.observeErrors(), errorSubject.hide()) + playerPlugins.mapNotNull { it.getErrorStream() }
        ).share()
    private val positionStream = walkman.observeAudioSessionId().share()
    private val eventStream = walkman
        .observePlayerEvents()
        .share()
    private val playerStream = walkman.observePlayerInstance().share()
    /**
     * Receives the asset id from each metadata update, or an empty string when the session has
     * none.
     */
    private val programIdSubject = io.reactivex.subjects.PublishSubject.create<String>()
    private val volumeSubject = io.reactivex.subjects.PublishSubject.create<Pair<Float, Float>>()
    /**
     * Latest playback state from playbackEventObservable, exposed as playerState.
     */
    private var lastEvent: PlayerState = PlayerState.UNKNOWN

    init {
        // The data source is set before anything else subscribes to walkman or prepares it.
        walkman.setDataSource(playerConfigurationInfo.dataSourceInfo)
        adsManager?.initialize()

        // Program updates are handled on an io thread; an error ends this subscription and is
        // turned into a MediaException on errorSubject.
        programChangeMonitor?.let { changeMonitor ->
            val disposable = changeMonitor
                .events()
                .observeOn(Schedulers.io())
                .subscribe({ handleProgramData(it) }, { emitProgramError(it) })
            disposables.add(disposable)
        }

        disposables.add(
            playbackEventObservable()
                .subscribe(
                    { storeLastEvent(it) },
                    ::onStatusError
                )
        )

        // Every error that Severity.WARNING's includes check accepts is routed to handleErrorEvent
        // for the life of the player.
        disposables.add(
            subscribeWithErrorLog(
                obs = errorObservable(Severity.WARNING),
                onNext = ::handleErrorEvent,
                errorSource = "error observable"
            )
        )

        // Ad errors go to plugins only; they do not enter errorStream and so never stop playback
        // here.
        adsManager?.let { ads ->
            disposables.add(
                subscribeWithErrorLog(
                    obs = ads.errors,
                    onNext = ::notifyAdError,
                    errorSource = "ad error observable"
                )
            )
        }

        // Subscribed at construction, so focus changes are handled even before prepare succeeds.
        subscribeAudioFocus()
        lastEvent = PlayerState.UNKNOWN
    }

    companion object

    /**
     * Each plugin receives the error, with isFailure true only for FAILURE severity. A null
     * message becomes an empty string. After all plugins are told, a FAILURE stops walkman, which
     * also releases audio focus.
     */
    private fun handleErrorEvent(error: MediaException) {
        val isFatal = error.severity == Severity.FAILURE
        playerPlugins.forEach {
            it.onError(
                error = error,
                title = error.reason.title,
                message = error.message ?: "",
                instrumentationCode = error.instrumentationCode,
                isFailure = isFatal
            )
        }

        if (error.severity == Severity.FAILURE) {
            // Stop the player
            stop()
        }
    }

    override fun bufferedPositionObservable(): Observable<Int> = positionStream


    /**
     * Polls currentPosition on each interval tick. distinctUntilChanged drops repeats: with ticks
     * reading 4000, 4000 and 5000, only 4000 and 5000 are emitted, so a paused player stops
     * producing values.
     */
    override fun positionUpdatedObservable(updateFrequency: Long, timeUnit: TimeUnit): Observable<Int> =
        Observable
            .interval(updateFrequency, timeUnit)
            .map { currentPosition() }
            .distinctUntilChanged()

    /**
     * Each player instance emission from walkman is mapped to this same adapter.
     */
    override fun playerObservable(): Observable<MediaPlayer> = playerStream.map { asPlayer(it) }

    /**
     * Every player instance emission also yields an ENDED state alongside walkman's own playback
     * events; the whole stream completes when release completes releaseSubject.
     */
    override fun playbackEventObservable(): Observable<PlayerState> = walkman
        .observePlaybackEvents()
        .mergeWith(walkman.observePlayerInstance().map(::toEndedEvent))
        .takeUntil(releaseSubject)

    fun stallingEvents(): Observable<SessionEvent> = eventStream

    /**
     * Each call filters the same shared errorStream, so several subscribers with different
     * severities do not multiply upstream subscriptions.
     */
    override fun errorObservable(severity: Severity): Observable<MediaException> =
        errorStream.filter { severity.includes(it.severity) }

    override fun metadataObservable(): Observable<String> = programIdSubject.share()

    override fun subtitleObservable(): Observable<String> = io.reactivex.Observable.never<String>()

    override fun videoDimensionsObservable(): Observable<Pair<Float, Float>> =
        volumeSubject.hide()

    override fun videoSizeObservable(): Observable<Pair<Int, Int>> = walkman
        .observeVideoSize()

    /**
     * combineLatest emits nothing until all five walkman sources have emitted at least once; after
     * that, any change emits a BitrateInfo built from the latest value of each.
     */
    override fun streamQualityObservable(bitrate: BitrateUnit): Observable<BitrateInfo> {
        return Observables.combineLatest(
            walkman.observeCurrentPosition(bitrate),
            walkman.observeDurationIn(bitrate),
            walkman.observeBuffered(),
            walkman.observePosition(),
            walkman.observeDuration()
        ) { t1, t2, t3, t4, t5 -> BitrateInfo(t1, t2, t3, t4, t5) }
    }

    /**
     * Walkman is prepared at a timeline position while plugins receive the content position. A
     * start of 0, or any start on a LIVE stream, gives walkman position 0. Otherwise the ads
     * manager converts it; without an ads manager, 30000 stays 30000.
     */
    override fun prepare(startPosition: Int): Single<MediaPlayer> {
        // Initialize all tracks
        trackManager?.initialize()

        val walkmanPosition = if (startPosition != 0 && playerUiConfiguration.streamType != StreamType.LIVE) {
            // Walkman works on the timeline position, which includes the ad breaks
            startPosition.toTimelinePosition()
        } else 0

        // The ads manager is positioned only for a nonzero timeline start.
        if (walkmanPosition != 0) {
            adsManager?.seekToAbsolute(walkmanPosition)
        }

        // For plugins, we don't want the walkman position since that is adjusted due to ads.
        playerPlugins.forEach {
            it.onProgress(
                if (playerUiConfiguration.streamType == StreamType.LIVE) 0 else startPosition
            )
        }

        // onPlayerPrepared runs only on success, before the result is mapped to this player. Any
        // failure is converted to a MediaException, and no per-playback subscriptions are made.
        return walkman
            .prepareAt(walkmanPosition)
            .doOnSuccess(::onPlayerPrepared)
            .onErrorResumeNext(::toErrorSingle)
            .map { player -> asPlayer(player) }
    }

    /**
     * Sends plugins the initial size and a QoS snapshot, then starts the playback, ad and
     * thumbnail bindings that need a prepared walkman.
     */
    private fun onPlayerPrepared(player: WalkmanPlayer) {
        prepared = true

        playerPlugins.forEach {
            it.onScreenSizeChanged(walkman.videoWidth, walkman.bufferedPercentage)
        }

        notifyPluginsQos(playerPlugins, walkman.mediaInfo)

        // Subscribe to player updates after successfully prepare
        subscribePlayerEvents()

        // Subscribe to ad events after successfully prepared
        subscribeAdEvents()

        // Attach to thumbnails as well
        thumbnailManager.attachPlayer(this)
    }

    /**
     * Ignores its argument and always returns this adapter.
     */
    private fun asPlayer(player: WalkmanPlayer): MediaPlayer = this

    override val playbackInfo: PlayerUiConfiguration
        get() = playerUiConfiguration

    override val tracks: TrackManager?
        get() = trackManager

    private fun toErrorSingle(throwable: Throwable): Single<WalkmanPlayer> =
        io.reactivex.Single.error(throwable.toMediaError())

    override fun setSurfaceHolder(holder: SurfaceHolder?) {
        walkman.setSurfaceHolder(holder)
    }

    override fun setView(layout: View?) {
        walkman.setVideoView(layout)
    }

    override val isMuted: Boolean
        get() = muted

    override val isPlaying: Boolean
        get() = walkman.isPlaying

    /**
     * Walkman duration includes ad breaks; it is converted to content time when an ads manager
     * exists.
     */
    override val duration: Int
        get() = walkman.duration.toContentPosition()

    override fun setCropEnabled(enableCrop: Boolean) {
        walkman.setCropToFit(enableCrop)
    }

    /**
     * True once a prepare has succeeded.
     */
    override val isPrepared: Boolean
        get() = prepared

    /**
     * Goes through the focus-aware path with volumeChangedInAudioFocusEvent false, so muting here
     * may release focus under the unmuted-only policy.
     */
    override fun setVolume(left: Float, right: Float) {
        applyVolume(left, right)
    }

    override fun setLooping(looping: Boolean) {
        walkman.setLooping(looping)
    }

    /**
     * true maps to (0, 0) and false to (1, 1). Unmuting can be refused when focus is unavailable,
     * and then only an error is emitted.
     */
    override fun setMuted(enabled: Boolean) {
        val volume = if (enabled) 0F else 1F
        setVolume(volume, volume)
    }

    override val playerState: PlayerState
        get() = lastEvent

    override fun seekTo(millis: Int) {
        playerPlugins.forEach { it.onWatchTime(millis) }
    }

    /**
     * Seeks happen only in ALL mode and never while an ad break is active. The content position is
     * converted to a timeline position before walkman seeks.
     */
    override fun seekToMillis(millis: Int) {
        if (hasAllAdsMode()) {
            // There is an ad break currently playing inside of walkman, don't let the seek go
            // through
            if (adsManager?.isActive == true) {
                return
            }

            val walkManPosition = millis.toTimelinePosition()
            walkman.seekToMillis(walkManPosition)
        }
    }

    /**
     * Follows the same guards as seekToMillis. With an ads manager, it prepares the ad timeline at
     * the target position with this player; otherwise walkman seeks asynchronously. In both cases
     * the emitted value is discarded, and outside ALL mode it completes at once without seeking.
     */
    override fun seekCompletable(millis: Int): io.reactivex.Completable {
        if (hasAllAdsMode()) {
            // There is an ad break currently playing inside of walkman, don't let the seek go
            // through
            if (adsManager?.isActive == true) {
                return io.reactivex.Completable.complete()
            }

            val walkManPosition = millis.toTimelinePosition()
            return (adsManager?.prepareAt(walkManPosition, this) ?: walkman.seekToMillisAsync(
                walkManPosition
            )).ignoreElement()
        } else {
            return io.reactivex.Completable.complete()
        }
    }

    /**
     * Only stores the policy; focus is neither requested nor released here.
     */
    override fun setAudioSink(audioFocusMode: AudioFocusPolicy) {
        this.audioFocusMode = audioFocusMode
    }

    /**
     * Seeks to content position 0 under seekToMillis's rules, then starts with isReplay true so
     * plugins can tell a replay from a first start.
     */
    override fun replay() {
        seekToMillis(0)
        startPlayback(isReplay = true)
    }

    override fun start() {
        startPlayback(isReplay = false)
    }

    override fun pause() {
        // Returns without pausing when an ad break is active and no ad is available, as decided by
        // canStartContent.
        if (!canStartContent()) {
            return
        }

        walkman.pause()

        playerPlugins.forEach {
            it.onAdBreakSkip(currentPosition())
        }
    }

    /**
     * Focus is released before walkman stops; plugins then receive the position read after the
     * stop.
     */
    override fun stop() {
        audioFocusManager.release(mediaId)
        walkman.stop()
        playerPlugins.forEach { it.onPauseAt(currentPosition()) }
    }

    /**
     * Teardown order: focus is released and plugins get the position while walkman is still alive;
     * ads, thumbnails and tracks go before walkman. The guarded streams are then completed, and
     * subscriptions are cleared last so none are disposed mid-teardown.
     */
    override fun release() {
        audioFocusManager.release(mediaId)
        playerPlugins.forEach {
            it.onSeekPosition(currentPosition())
        }
        adsManager?.release()
        thumbnailManager.release()

        trackManager?.release()
        walkman.release()

        // Notify all subscribers
        releaseSubject.onComplete()

        // Remove all rx bindings
        disposables.clear()
    }

    /**
     * The walkman value is a timeline position and is converted to content time when an ads
     * manager exists.
     */
    override fun currentPosition(timeUnit: TimeUnit): Int =
        walkman.getBufferedPosition(timeUnit).toContentPosition()

    override val cues: List<Any>
        get() = playerPlugins.filterIsInstance<TransformingPlayerPlugin>()

    override fun seekStarted(millis: Int) {
        playerPlugins.forEach {
            it.onSeekStart(millis)
        }
    }

    /**
     * Each subscription logs its own error and ends only that stream, leaving the others running.
     * Positions are polled once per second.
     */
    private fun subscribePlayerEvents() {
        disposables.add(
            subscribeWithErrorLog(
                obs = positionUpdatedObservable(1000L, TimeUnit.MILLISECONDS),
                onNext = ::notifyPosition,
                errorSource = "position update"
            )
        )

        disposables.add(
            subscribeWithErrorLog(
                obs = stallingEvents(),
                onNext = ::notifyStalling,
                errorSource = "stalling update"
            )
        )

        disposables.add(
            subscribeWithErrorLog(
                obs = playerObservable(),
                onNext = ::notifyContentCompletion,
                errorSource = "content completion"
            )
        )

        disposables.add(
            subscribeWithErrorLog(
                obs = streamQualityObservable(),
                onNext = ::onQos,
                errorSource = "stream quality update"
            )
        )

        disposables.add(
            subscribeWithErrorLog(
                obs = videoSizeObservable(),
                onNext = ::notifyVideoResolution,
                errorSource = "video resolution updated"
            )
        )

        disposables.add(
            subscribeWithErrorLog(
                obs = walkman.observeState(),
                onNext = ::notifyFrameInfo,
                errorSource = "priv frame info update"
            )
        )
    }

    private fun notifyPosition(position: Int) {
        playerPlugins.forEach { it.onDurationMillis(position) }
    }

    /**
     * The current position is read once for the event and once more for the BufferedData; the two
     * remaining BufferedData fields are always 0.
     */
    private fun notifyStalling(event: SessionEvent) {
        playerPlugins.forEach {
            it.onStall(
                currentPosition(),
                event.toPluginEvent(),
                BufferedData(currentPosition(), 0, 0)
            )
        }
    }

    private fun notifyContentCompletion(player: MediaPlayer) {
        playerPlugins.forEach {
            it.onSeekStart(currentPosition())
        }
    }

    private fun onQos(qos: BitrateInfo) {
        notifyPluginsQos(playerPlugins, qos)
    }

    private fun notifyVideoResolution(resolution: Pair<Int, Int>) {
        playerPlugins.forEach {
            it.onFrameSizeChanged(resolution.first, resolution.second)
        }
    }

    /**
     * Each plugin receives the frame's owner and data as a pair.
     */
    private fun notifyFrameInfo(frame: PrivFrameInfo) {
        playerPlugins.forEach {
            it.onPlaybackInfo(frame.owner to frame.data)
        }
    }

    /**
     * Focus is requested under AUDIO_FOCUS_ALWAYS, or under the unmuted-only policy while not
     * muted. If focus is refused, an error is emitted and
     * nothing starts: no ads, no walkman start, no plugin calls.
     */
    private fun startPlayback(isReplay: Boolean) {
        // Example: under the unmuted-only policy while muted, no focus is requested here; a later
        // unmute requests it in canChangeVolume instead.
        if ((isFocusOnlyWhenUnmuted() && !isMuted) ||
            audioFocusMode == AudioFocusPolicy.AUDIO_FOCUS_ALWAYS
        ) {
            if (!audioFocusManager.requestFocus(mediaId)) {
                reportAudioFocusFailure()
                return
            }
        }

        // Ads start before walkman, so the inAd flag passed to plugins below reflects the ad state
        // after starting.
        adsManager?.start()

        // Ensure that if the player is live to jump to the default position
        if (playerUiConfiguration.streamType == StreamType.LIVE) {
            walkman.seekToDefaultPosition()
        }

        walkman.start()
        playerPlugins.forEach {
            it.start(
                position = currentPosition(),
                isReplay = isReplay,
                inAd = adsManager?.isActive == true
            )
        }

        // Plugins are told the player is in focus after every start that gets past the focus
        // check, including starts where no request was needed.
        notifyFocusChanged(true)
    }

    private fun hasAllAdsMode() = adsMode == ControlConfiguration.ALL

    /**
     * Without an ads manager, the position is returned unchanged.
     */
    private fun Int.toContentPosition(): Int {
        return adsManager?.convertAbsolutePositionToContentPosition(this) ?: this
    }

    /**
     * Inverse direction of toContentPosition: content time to ad-inclusive timeline time,
     * unchanged without an ads manager.
     */
    private fun Int.toTimelinePosition(): Int = adsManager?.toAbsolutePosition(this) ?: this

    /**
     * A failure in the focus stream ends this subscription and is emitted as a MediaException, so
     * later focus changes are no longer handled.
     */
    private fun subscribeAudioFocus() {
        val disposable = audioFocusManager
            .focusChanges()
            .subscribe(::onAudioFocusEvent, ::emitAudioFocusError)
        disposables.add(disposable)
    }

    /**
     * Six ad subscriptions are made. The bitrate snapshot is taken 100 ms after each ad break
     * start, on RxJava's computation scheduler. Ad progress drops consecutive duplicate values.
     */
    private fun subscribeAdEvents() {
        adsManager?.let { ads ->
            val adCompletions = subscribeWithErrorLog(ads.adEndEvents, ::notifyAdBreakCompleted, "ad break completed")
            val adBreaks = subscribeWithErrorLog(ads.adStartEvents, ::notifyAdBreakStarted, "ad break started")
            val adBreakBitrates = subscribeWithErrorLog(
                ads.adStartEvents.delay(100, TimeUnit.MILLISECONDS),
                ::onAdBreakBitrate,
                "ad break completed bitrate"
            )
            val adCompleted = subscribeWithErrorLog(ads.adInfoStream, ::notifyAdStarted, "ad started")
            val adStarted = subscribeWithErrorLog(ads.adInfoUpdates, ::notifyAdCompleted, "ad completed")
            val adProgress = subscribeWithErrorLog(ads.adInfoIndexStream.distinctUntilChanged(), ::notifyAdProgress, "ad progress")

            disposables.addAll(adCompletions, adBreaks, adBreakBitrates, adCompleted, adStarted, adProgress)
        }
    }

    private fun notifyAdBreakStarted(adBreak: AdBreak2) {
        playerPlugins.forEach {
            it.onAdBreakStart(currentPosition(), adBreak.toAdInfoModel())
        }
    }

    private fun notifyAdBreakCompleted(adBreak: AdBreak2) {
        playerPlugins.forEach {
            it.onAdBreakEnd(currentPosition(), adBreak.toAdInfoModel())
        }
    }

    private fun onAdBreakBitrate(adBreak: AdBreak2) {
        notifyPluginsQos(playerPlugins, walkman.mediaInfo)
    }

    private fun notifyAdStarted(adInfo: AdInfo) {
        playerPlugins.forEach {
            it.onAdComplete(adInfo.toSessionModel())
        }
    }

    private fun notifyAdCompleted(adInfo: AdInfo) {
        playerPlugins.forEach {
            it.onAdStart(adInfo.toSessionModel())
        }
    }

    /**
     * Only the second element of the pair is used, as the playback time passed to each plugin.
     */
    private fun notifyAdProgress(hit: Pair<*, Int>) {
        val watchTime = hit.second
        playerPlugins.forEach { it.onPlaybackTime(watchTime) }
    }

    /**
     * Goes through errorSubject, so it reaches every errorObservable subscriber, including
     * handleErrorEvent when its severity passes the WARNING filter.
     */
    private fun reportAudioFocusFailure() {
        val playerError = createError(
            message = "Unable to acquire audio focus",
            errorCode = "10000"
        )

        errorSubject.onNext(playerError)
    }

    private fun isFocusOnlyWhenUnmuted(): Boolean =
        audioFocusMode == AudioFocusPolicy.AUDIO_FOCUS_ONLY_WHEN_NOT_MUTED

    /**
     * Unmute requires both channels above 0 and mute requires both at or below 0. A mixed pair
     * such as (0.5, 0) is neither, so it changes the volume without touching focus or the muted
     * flag. Refused focus leaves walkman's volume untouched.
     */
    private fun applyVolume(left: Float, right: Float, volumeChangedInAudioFocusEvent: Boolean = false) {
        val willUnMute = left > 0F && right > 0F
        val willMute = left <= 0F && right <= 0F

        if (!canChangeVolume(willUnMute, willMute, volumeChangedInAudioFocusEvent)) {
            return
        }

        walkman.setStereoVolume(left, right)
        updateMuteState(willUnMute, willMute)
        volumeSubject.onNext(left to right)
    }

    /**
     * Requests audio focus before unmuting and releases it when muting, depending on the
     * audio focus mode. Returns false when focus could not be acquired.
     */
    private fun canChangeVolume(
        willUnMute: Boolean,
        willMute: Boolean,
        volumeChangedInAudioFocusEvent: Boolean
    ): Boolean {
        // These checks run before updateMuteState, so isMuted still holds the old muted flag.
        // Focus is requested only on a muted-to-unmuted change and released only on an
        // unmuted-to-muted change. Releasing is skipped when a focus loss caused the mute, because
        // onFocusLost decides that itself.
        val releaseFocus = willMute && !isMuted && isFocusOnlyWhenUnmuted()

        // Example: under the unmuted-only policy, while muted, setVolume(1, 1) requests focus; if
        // it is refused, an error is emitted and false stops the volume change.
        if (willUnMute && isMuted && isFocusOnlyWhenUnmuted() && !audioFocusManager.requestFocus(mediaId)) {
            reportAudioFocusFailure()
            return false
        }

        if (releaseFocus && !volumeChangedInAudioFocusEvent) {
            audioFocusManager.release(mediaId)
        }
        return true
    }

    /**
     * Plugins are notified only on a real transition, so calling setMuted(true) twice notifies
     * them once.
     */
    private fun updateMuteState(willUnMute: Boolean, willMute: Boolean) {
        if (willUnMute && isMuted) {
            muted = false
            playerPlugins.forEach { it.onMutedChanged(isMuted) }
        } else if (willMute && !isMuted) {
            muted = true
            playerPlugins.forEach { it.onMutedChanged(isMuted) }
        }
    }

    private fun onAudioFocusEvent(audioFocusEvent: AudioFocusType) {
        when (audioFocusEvent) {
            AudioFocusType.AUDIO_FOCUS_GAIN -> {
                restoreAfterFocusGain()
            }

            AudioFocusType.AUDIO_FOCUS_LOSS -> {
                onFocusLost(isTransient = false)
            }

            AudioFocusType.AUDIO_FOCUS_LOSS_TRANSIENT -> {
                onFocusLost(isTransient = true)
            }

            AudioFocusType.AUDIO_FOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                onFocusDuck()
            }
        }
    }

    /**
     * Under the unmuted-only policy an AUDIO target restores volume (1, 1), not the earlier level.
     * A VIDEO target calls start, which runs the focus check again. The target is cleared either
     * way.
     */
    private fun restoreAfterFocusGain() {
        if (isFocusOnlyWhenUnmuted() && focusResumeTarget == MediaType.AUDIO) {
            setVolume(1F, 1F)
        } else if (focusResumeTarget == MediaType.VIDEO) {
            start()
        }
        focusResumeTarget = MediaType.NONE
    }

    /**
     * Under the unmuted-only policy an unmuted player is muted with the focus-event flag set, so
     * canChangeVolume does not release focus itself. Under other policies a playing player is
     * paused. A permanent loss then releases focus and tells plugins the player is out of focus; a
     * transient loss keeps both.
     */
    private fun onFocusLost(isTransient: Boolean) {
        if (isFocusOnlyWhenUnmuted() && !isMuted) {
            focusResumeTarget = MediaType.AUDIO
            applyVolume(0F, 0F, volumeChangedInAudioFocusEvent = true)
        } else if (!isFocusOnlyWhenUnmuted() && walkman.isPlaying) {
            focusResumeTarget = MediaType.VIDEO
            pause()
        }

        if (!isTransient) {
            audioFocusManager.release(mediaId)
            notifyFocusChanged(false)
        }
    }

    /**
     * Drops volume to 0.2 on both channels, except when the policy is unmuted-only and the player
     * is already muted.
     */
    private fun onFocusDuck() {
        if (!isFocusOnlyWhenUnmuted() || !isMuted) {
            setVolume(0.2F, 0.2F)
        }
    }

    private fun emitAudioFocusError(throwable: Throwable) {
        errorSubject.onNext(throwable.toMediaError())
    }

    private fun onStatusError(throwable: Throwable) {
        logError(
            message = "Error reading playback status",
            error = throwable
        )
    }

    /**
     * Runs on an io thread. A metadata update reaches plugins first and then metadataObservable,
     * with a null asset id sent as an empty string. An error update goes to errorSubject, and
     * NoUpdate is ignored.
     */
    private fun handleProgramData(update: PlayerUpdate) {
        when (update) {
            is PlayerUpdate.MetadataUpdate -> {
                playerPlugins.forEach {
                    it.metadataUpdate(update.mediaSession, update.extraData, false)
                }
                programIdSubject.onNext(update.mediaSession.assetId ?: "")
                logError("Successful checkProgramData request: ${update.mediaSession}")
            }
            is PlayerUpdate.Error -> errorSubject.onNext(update.exception.toMediaError())
            PlayerUpdate.NoUpdate -> {
                // no-op
            }
        }
    }

    private fun emitProgramError(throwable: Throwable) {
        errorSubject.onNext(throwable.toMediaError())
    }

    /**
     * An error terminates only the given stream; it is passed to logError instead of being
     * rethrown.
     */
    private fun <T> subscribeWithErrorLog(obs: Observable<T>, onNext: (T) -> Unit, errorSource: String): Disposable {
        return obs.subscribe(onNext) { throwable ->
            logError("Error on $errorSource", throwable)
        }
    }

    private fun logError(message: String, error: Throwable? = null) {
        // Intentionally empty.
    }

    /**
     * Public so callers outside this class can report focus changes to plugins.
     */
    fun notifyFocusChanged(inFocus: Boolean) {
        playerPlugins.forEach { it.onFocusChanged(inFocus) }
    }

    /**
     * A Throwable that is not an Exception is wrapped in a RuntimeException. The ad tag is passed
     * only for AdTaggedPlayerException and is null otherwise.
     */
    private fun notifyAdError(error: Throwable) {
        playerPlugins.forEach {
            it.onAdError(
                error as? Exception ?: RuntimeException(error),
                when (error) {
                    is AdTaggedPlayerException -> error.adTag
                    else -> null
                }
            )
        }
    }

    /**
     * Without an ads manager this is always true. With one, it is false only when an ad break is
     * active and no ad is available.
     */
    fun canStartContent(): Boolean {
        val ads = adsManager ?: return true
        return !ads.isActive || ads.isAdAvailable
    }

    /**
     * Forwards five fields of the BitrateInfo to every plugin in the given list.
     */
    private fun notifyPluginsQos(plugins: List<PlayerPlugin>, bitrateInfo: BitrateInfo) {
        plugins.forEach {
            it.onPlaybackMetrics(
                bitrateInfo.averageBitrate,
                bitrateInfo.indicatedBitrate,
                bitrateInfo.droppedFrames,
                bitrateInfo.startupTime,
                bitrateInfo.pauseDuration
            )
        }
    }

    private fun storeLastEvent(event: PlayerState) { lastEvent = event }

    private fun toEndedEvent(player: WalkmanPlayer): PlayerState = PlayerState.ENDED
}
