/*
 * Wraps one ExoPlayer and turns its callbacks into the Rx streams of WalkmanPlayer. Playback
 * states go through stateSubject, prepare and end go through their own subjects, and ID3 frames
 * from the metadata output go to the current Id3FrameSource. Callers set a data source first and
 * then call prepareAt, which hands the built media source to ExoPlayer and completes when the
 * player reaches READY. After that, start, pause and the seeks drive playWhenReady and the
 * position. Most polled streams tick once a second on the main thread and read the player at each
 * tick. The started flag, set by start, decides whether READY reads as paused.
 */
package com.evtetec.media.player.ads.ima

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import androidx.annotation.OptIn
import androidx.media3.common.AdOverlayInfo
import androidx.media3.common.C
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.Renderer
import androidx.media3.exoplayer.text.TextOutput
import androidx.media3.exoplayer.text.TextRenderer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.extractor.metadata.id3.Id3Frame
import androidx.media3.ui.SubtitleView
import com.evtetec.media.common.error.MediaErrorCode
import com.evtetec.media.common.error.MediaException
import com.evtetec.media.player.common.BitrateUnit
import com.evtetec.media.player.common.event.PlayerState
import com.evtetec.media.player.common.event.SessionEvent
import com.evtetec.media.player.common.model.BitrateInfo
import com.evtetec.media.player.common.model.MediaEvent
import com.evtetec.media.player.common.model.Track
import com.evtetec.media.player.common.model.TrackRole
import com.evtetec.media.walkman.WalkmanPlayer
import com.evtetec.media.walkman.exoplayer.DataSourceEventHub
import com.evtetec.media.walkman.exoplayer.MediaEventRelay
import com.evtetec.media.walkman.exoplayer.PlayerEventBridge
import com.evtetec.media.walkman.exoplayer.helpers.fromBitmask
import com.evtetec.media.walkman.exoplayer.helpers.toBitmask
import com.evtetec.media.walkman.exoplayer.id3frame.Id3FrameSource
import com.evtetec.media.walkman.exoplayer.id3frame.factory.Id3FrameSourceFactory
import com.evtetec.media.walkman.exoplayer.mediasource.MediaSourceBuilder
import com.evtetec.media.walkman.model.DataSourceInfo
import com.evtetec.media.walkman.model.PrivFrameInfo
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * The [WalkmanPlayer] built on Media3's ExoPlayer, with the hooks [ImaAdsController] uses for
 * client-side ads. The ad tag, listeners and ad views are kept here for the ads controller; no
 * ads loader is attached to the media source, so the content plays without inserted ads.
 *
 * Track getters follow their callers: [rendererCount] is the index of the selected audio track
 * and [videoHeight] that of the selected text track (-1 when none), as DefaultTrackManager reads
 * them, [videoWidth] with [bufferedPercentage] give the frame size DefaultPlayer reports, and
 * [getBufferedPosition] gives the play position, which DefaultPlayer reads as its current position
 * (from any thread).
 */
@OptIn(UnstableApi::class)
class ImaExoPlayer(
    private val context: Context,
    private val id3FrameSource: Id3FrameSource,
    private val dataSourceFactory: DataSource.Factory,
    private val id3FrameSourceFactory: Id3FrameSourceFactory,
) : WalkmanPlayer {

    /**
     * Bound to the main looper. Listener removal on cancel and the position refresh in
     * getBufferedPosition are posted here to reach the player's thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Kept as a field so the language setters can rebuild its parameters. Each call starts from
     * the current parameters, so earlier choices stay unless they are overwritten.
     */
    private val trackSelector = DefaultTrackSelector(context)
    // MediaSourceBuilder side-loads subtitles through SingleSampleMediaSource, whose sample reaches the
    // text renderer unparsed; Media3's TextRenderer decodes such samples only with legacy decoding on.
    private val renderersFactory = object : DefaultRenderersFactory(context) {
        // Replaces the default text renderers with exactly one TextRenderer, so the player has a
        // single text output.
        override fun buildTextRenderers(
            context: Context, output: TextOutput, outputLooper: Looper, extensionRendererMode: Int, out: ArrayList<Renderer>
        ) {
            out.add(TextRenderer(output, outputLooper).apply { experimentalSetLegacyDecodingEnabled(true) })
        }
    }
    /**
     * Built with the custom renderers and the shared track selector; every listener below is
     * attached to this instance.
     */
    private val player: ExoPlayer = ExoPlayer.Builder(context, renderersFactory)
        .setTrackSelector(trackSelector)
        .build()

    private val mediaEventRelay = MediaEventRelay()
    /**
     * The relay and the event hub are shared with mediaSourceBuilder, so load errors reported to
     * the hub reach observeErrors.
     */
    private val dataSourceEventHub = DataSourceEventHub()
    private val mediaSourceBuilder = MediaSourceBuilder(dataSourceFactory, handler, mediaEventRelay, dataSourceEventHub)

    /**
     * Starts as the constructor's source and is replaced on each setDataSource. onMetadata uses
     * whichever source is current, and observeState reads it when subscribed.
     */
    private var frameSource: Id3FrameSource = id3FrameSource
    /** The view the players hand over through [setVideoView]; the cues go to it. */
    private var subtitleView: SubtitleView? = null
    /**
     * Sends subtitle cues to subtitleView, where they are dropped while it is null. Every metadata
     * batch goes to onMetadata.
     */
    private val eventBridge = PlayerEventBridge(
        textListener = { cues -> subtitleView?.setCues(cues) },
        onMetadataCallback = { metadata -> onMetadata(metadata) }
    )

    private val preparedSubject = PublishSubject.create<Unit>()
    /**
     * A BehaviorSubject seeded with UNKNOWN, so a late subscriber first gets the latest state. The
     * publish subjects around it only reach the subscribers present when they emit.
     */
    private val stateSubject = BehaviorSubject.createDefault(PlayerState.UNKNOWN)
    private val sessionSubject = PublishSubject.create<SessionEvent>()
    private val instanceSubject = PublishSubject.create<WalkmanPlayer>()
    private val renderSubject = PublishSubject.create<MediaEvent>()
    private val audioSessionSubject = BehaviorSubject.create<Int>()
    private val completionSubject = PublishSubject.create<Unit>()

    private var dataSourceInfo: DataSourceInfo? = null
    /**
     * setDataSource overwrites the tag only with a non-null one, so a source without a tag keeps
     * the tag set before.
     */
    private var adTag: String? = null
    private var adEventListener: ((AdEvent) -> Unit)? = null
    private var adErrorListener: ((AdErrorEvent) -> Unit)? = null
    private var adView: ViewGroup? = null
    private var friendlyObstructions: List<AdOverlayInfo> = emptyList()
    private var adsEnabled = true
    /** Set once playback has been started: a player that is ready and not playing after that is paused. */
    private var started = false
    private var currentAdMediaInfo: AdMediaInfo? = null

    init {
        player.addListener(eventBridge)
        player.addListener(object : Player.Listener {
            // READY is mapped by two flags. If playWhenReady is true, the state is PLAYING.
            // Otherwise, started set by start gives PAUSED, and before any start the state is
            // READY.
            override fun onPlaybackStateChanged(playbackState: Int) {
                when (playbackState) {
                    Player.STATE_BUFFERING -> stateSubject.onNext(PlayerState.BUFFERING)
                    // Ready again after a seek while paused: still paused, not loading.
                    Player.STATE_READY -> stateSubject.onNext(
                        if (player.playWhenReady) PlayerState.PLAYING else if (started) PlayerState.PAUSED else PlayerState.READY
                    )
                    // One end of content emits on four streams in this order: the ENDED state, the
                    // ENDED session event, completion, then the player instance.
                    Player.STATE_ENDED -> {
                        stateSubject.onNext(PlayerState.ENDED)
                        sessionSubject.onNext(SessionEvent.ENDED)
                        completionSubject.onNext(Unit)
                        // Readers take an instance on this stream as the content's end (DefaultPlayer, the feature view model).
                        instanceSubject.onNext(this@ImaExoPlayer)
                    }
                    else -> Unit
                }
            }

            // Stopping while READY means a pause. Stopping because of buffering or the end is left
            // to onPlaybackStateChanged.
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                if (isPlaying) {
                    stateSubject.onNext(PlayerState.PLAYING)
                } else if (player.playbackState == Player.STATE_READY) {
                    stateSubject.onNext(PlayerState.PAUSED)
                }
            }

            override fun onAudioSessionIdChanged(audioSessionId: Int) {
                audioSessionSubject.onNext(audioSessionId)
            }
        })
    }

    /**
     * Only ID3 frames are handed on, in batch order; other metadata entries are ignored.
     */
    private fun onMetadata(metadata: Metadata) {
        for (index in 0 until metadata.length()) {
            val entry = metadata[index]
            if (entry is Id3Frame) {
                frameSource.dispatchFrame(entry)
            }
        }
    }

    // region Track information

    override val audioTracks: List<Track.AudioTrack>
        get() = player.currentTracks.groups
            .filter { it.type == C.TRACK_TYPE_AUDIO }
            .flatMap { group ->
                (0 until group.length).map { i ->
                    val format = group.getTrackFormat(i)
                    // Role flags are turned from Media3's bitmask into the track's role set.
                    Track.AudioTrack(format.label, format.language, format.sampleMimeType, format.roleFlags.fromBitmask())
                }
            }

    override val textTracks: List<Track.TextTrack>
        get() = player.currentTracks.groups
            .filter { it.type == C.TRACK_TYPE_TEXT }
            .flatMap { group ->
                (0 until group.length).map { i ->
                    val format = group.getTrackFormat(i)
                    // The last argument is true when the format carries the forced selection flag.
                    Track.TextTrack(
                        format.label,
                        format.language,
                        format.sampleMimeType,
                        format.roleFlags.fromBitmask(),
                        format.selectionFlags and C.SELECTION_FLAG_FORCED != 0
                    )
                }
            }

    /**
     * Counts tracks across every group of the type in the same order audioTracks and textTracks
     * list them, so the result indexes those lists. For example, groups [en, es] and [fr] with fr
     * selected give 2. Returns the first selected track, or -1 when none is selected.
     */
    private fun selectedIndex(trackType: Int): Int {
        var index = 0
        player.currentTracks.groups.filter { it.type == trackType }.forEach { group ->
            for (i in 0 until group.length) {
                if (group.isTrackSelected(i)) return index
                index++
            }
        }
        return -1
    }

    /** Index of the selected audio track in [audioTracks], or -1. */
    override val rendererCount: Int
        get() = selectedIndex(C.TRACK_TYPE_AUDIO)

    /** Index of the selected text track in [textTracks], or -1. */
    override val videoHeight: Int
        get() = selectedIndex(C.TRACK_TYPE_TEXT)

    /**
     * Media3 reports 0 until the video size is known.
     */
    override val videoWidth: Int
        get() = player.videoSize.width

    /** The height of the video frame, read with [videoWidth] as the frame size. */
    override val bufferedPercentage: Int
        get() = player.videoSize.height

    /**
     * C.TIME_UNSET, as before the duration is known, reads as 0 ms.
     */
    override val duration: Int
        get() = player.duration.takeIf { it != C.TIME_UNSET }?.toInt() ?: 0

    override val mediaInfo: BitrateInfo
        get() {
            // Media3 uses NO_VALUE (-1) for an unknown bitrate, and values of 0 or less become 0
            // here. A missing average falls back to this bitrate. Startup and pause times are
            // always 0.
            val bitrate = player.videoFormat?.bitrate?.takeIf { it > 0 }?.toLong() ?: 0L
            val counters = player.videoDecoderCounters
            return BitrateInfo(
                averageBitrate = player.videoFormat?.averageBitrate?.takeIf { it > 0 }?.toLong() ?: bitrate,
                indicatedBitrate = bitrate,
                droppedFrames = counters?.droppedBufferCount?.toLong() ?: 0L,
                startupTime = 0L,
                pauseDuration = 0L
            )
        }

    override val isPlaying: Boolean
        get() = player.isPlaying

    /** The last play position read on the player's thread: DefaultPlayer's position ticks read it from the computation scheduler. */
    @Volatile private var playPosition = 0L

    /**
     * On the player's thread, the position is read now. From another thread, a refresh is posted
     * and the last cached value is returned, so the answer can lag by one call. For example,
     * 61_500 ms in SECONDS gives 61.
     */
    override fun getBufferedPosition(timeUnit: TimeUnit): Int {
        if (Looper.myLooper() == player.applicationLooper) playPosition = player.currentPosition
        else handler.post { playPosition = player.currentPosition }
        return timeUnit.convert(playPosition, TimeUnit.MILLISECONDS).toInt()
    }

    /**
     * Reads the player directly with no thread check, unlike getBufferedPosition.
     */
    override fun getCurrentPosition(timeUnit: TimeUnit): Long =
        timeUnit.convert(player.currentPosition, TimeUnit.MILLISECONDS)

    // endregion

    // region Streams

    private fun positionTicks(): Observable<Long> =
        Observable.interval(0, 1, TimeUnit.SECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread())

    /**
     * Integer division truncates: 2_500_000 bps is 2500 in KBPS and 2 in MBPS.
     */
    private fun Long.toBitrateUnit(unit: BitrateUnit): Long = when (unit) {
        BitrateUnit.BPS -> this
        BitrateUnit.KBPS -> this / 1_000
        BitrateUnit.MBPS -> this / 1_000_000
        BitrateUnit.GBPS -> this / 1_000_000_000
    }

    /** The buffered percentage, which DefaultPlayer hands out as its buffered position stream. */
    override fun observeAudioSessionId(): Observable<Int> = positionTicks().map { player.bufferedPercentage }

    /**
     * Buffered position in ms, polled each second.
     */
    override fun observeBuffered(): Observable<Long> = positionTicks().map { player.bufferedPosition }

    /**
     * Emits the average bitrate from mediaInfo in the given unit at each tick.
     */
    override fun observeCurrentPosition(unit: BitrateUnit): Observable<Long> =
        positionTicks().map { mediaInfo.averageBitrate.toBitrateUnit(unit) }

    /**
     * Duration in ms at each tick, 0 while it is unset.
     */
    override fun observeDuration(): Observable<Long> =
        positionTicks().map { player.duration.takeIf { it != C.TIME_UNSET } ?: 0L }

    /**
     * Emits the indicated bitrate from mediaInfo in the given unit at each tick.
     */
    override fun observeDurationIn(unit: BitrateUnit): Observable<Long> =
        positionTicks().map { mediaInfo.indicatedBitrate.toBitrateUnit(unit) }

    /**
     * Player errors and data source load errors share one stream, and both are wrapped with
     * UNEXPECTED_ERROR. The first half of each load error pair is dropped.
     */
    override fun observeErrors(): Observable<MediaException> =
        eventBridge.observeErrors().map { it.toMediaException() }
            .mergeWith(dataSourceEventHub.observeLoadErrors().map { (_, error) -> error.toMediaException() })

    /**
     * Repeated states are dropped, so the same state reported by both init listeners reaches a
     * subscriber once. The first item is the latest state held by the BehaviorSubject.
     */
    override fun observePlaybackEvents(): Observable<PlayerState> = stateSubject.distinctUntilChanged()

    /**
     * hide keeps callers from casting the stream back to a subject and emitting into it.
     */
    override fun observePlayerEvents(): Observable<SessionEvent> = sessionSubject.hide()

    override fun observePlayerInstance(): Observable<WalkmanPlayer> = instanceSubject.hide()

    override fun observePosition(): Observable<Long> = positionTicks().map { player.currentPosition }

    override fun observePrepared(): Observable<Unit> = preparedSubject.hide()

    override fun observeRenderState(): Observable<MediaEvent> = renderSubject.hide()

    /**
     * Deferred so each subscription uses the frame source current at subscribe time, not the one
     * current when this method was called.
     */
    override fun observeState(): Observable<PrivFrameInfo> = Observable.defer { frameSource.getPrivStream() }

    override fun observeVideoSize(): Observable<Pair<Int, Int>> = eventBridge.observeVideoSizes()

    // endregion

    // region Playback control

    override fun setDataSource(dataSourceInfo: DataSourceInfo) {
        // Only records the source and builds a new frame source; nothing reaches ExoPlayer until
        // prepareAt.
        this.dataSourceInfo = dataSourceInfo
        frameSource = id3FrameSourceFactory.createSource(dataSourceInfo.assetPath)
        dataSourceInfo.adTag?.let { adTag = it }
    }

    /**
     * Completes on the first READY after this call: the listener is removed, then prepared,
     * STARTED and the player are emitted in that order. A player error fails the Single instead,
     * through tryOnError so that a disposed Single does not throw.
     */
    override fun prepareAt(startPosition: Int): Single<WalkmanPlayer> = Single.create<WalkmanPlayer> { emitter ->
        val listener = object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_READY) {
                    player.removeListener(this)
                    preparedSubject.onNext(Unit)
                    sessionSubject.onNext(SessionEvent.STARTED)
                    emitter.onSuccess(this@ImaExoPlayer)
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                player.removeListener(this)
                emitter.tryOnError(error.toMediaException())
            }
        }
        // The listener is attached before prepare so that an early READY or error is not missed.
        // Cancellation removes it through the main looper.
        player.addListener(listener)
        emitter.setCancellable { handler.post { player.removeListener(listener) } }
        // The source goes to ExoPlayer here, not in setDataSource: DefaultPlayer sets it while it is
        // built, on the thread that created it, and ExoPlayer takes calls on the main thread only.
        dataSourceInfo?.let { player.setMediaSource(mediaSourceBuilder.createMediaSource2(it, null)) }
        // A position of 0 or less leaves the start at the default position.
        if (startPosition > 0) player.seekTo(startPosition.toLong())
        player.prepare()
    }

    /**
     * started is set before playWhenReady so that the READY and isPlaying callbacks that follow
     * already see it.
     */
    override fun start() {
        started = true
        player.playWhenReady = true
    }

    /**
     * started stays set, so a later READY without playWhenReady maps to PAUSED.
     */
    override fun pause() {
        player.playWhenReady = false
    }

    override fun stop() {
        player.stop()
    }

    /**
     * Only the event bridge is detached before release; the state listener from init stays on the
     * released player.
     */
    override fun release() {
        player.removeListener(eventBridge)
        player.release()
    }

    override fun seekToDefaultPosition() {
        player.seekToDefaultPosition()
    }

    override fun seekToMillis(millis: Int) {
        player.seekTo(millis.toLong())
    }

    /**
     * Resolves when the seek's position discontinuity arrives, through seekCompletable.
     */
    override fun seekToMillisAsync(millis: Int): Single<WalkmanPlayer> = seekCompletable(millis)

    override fun setCropToFit(enableCrop: Boolean) {
        player.videoScalingMode = if (enableCrop) {
            C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
        } else {
            C.VIDEO_SCALING_MODE_SCALE_TO_FIT
        }
    }

    /**
     * REPEAT_MODE_ONE repeats the current item, so while looping the player does not reach ENDED
     * and the end streams stay silent.
     */
    override fun setLooping(looping: Boolean) {
        player.repeatMode = if (looping) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
    }

    /**
     * Changes audio preferences only; text selection is left as it is.
     */
    override fun setPreferredLanguage(language: String, roles: Set<TrackRole>) {
        trackSelector.setParameters(
            trackSelector.buildUponParameters()
                .setPreferredAudioLanguage(language)
                .setPreferredAudioRoleFlags(roles.toBitmask())
        )
    }

    /**
     * Re-enables text tracks and prefers the given language. With selectUndeterminedLanguage true,
     * a text track without a language can be chosen when none matches.
     */
    override fun setPreferredLanguageAndFallback(language: String, roles: Set<TrackRole>, selectUndeterminedLanguage: Boolean) {
        trackSelector.setParameters(
            trackSelector.buildUponParameters()
                .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false)
                .setPreferredTextLanguage(language)
                .setPreferredTextRoleFlags(roles.toBitmask())
                .setSelectUndeterminedTextLanguage(selectUndeterminedLanguage)
        )
    }

    override fun setPreferredSubtitleLanguage(language: String?, roles: Set<TrackRole>) {
        // A null language turns text tracks off.
        trackSelector.setParameters(
            trackSelector.buildUponParameters()
                .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, language == null)
                .setPreferredTextLanguage(language)
                .setPreferredTextRoleFlags(roles.toBitmask())
        )
    }

    /**
     * ExoPlayer has a single volume, so the louder channel wins: (0.3, 0.8) sets 0.8.
     */
    override fun setStereoVolume(left: Float, right: Float) {
        player.volume = maxOf(left, right)
    }

    override fun setSurfaceHolder(holder: SurfaceHolder?) {
        player.setVideoSurfaceHolder(holder)
    }

    /**
     * A SubtitleView only becomes the cue target and leaves the video output untouched. A
     * SurfaceView or TextureView becomes the video output and clears the cue target. Null clears
     * both.
     */
    override fun setVideoView(layout: View?) {
        subtitleView = layout as? SubtitleView
        when (layout) {
            null -> player.clearVideoSurface()
            is SurfaceView -> player.setVideoSurfaceView(layout)
            is TextureView -> player.setVideoTextureView(layout)
            else -> Unit
        }
    }

    // endregion

    // region Client-side ad hooks used by ImaAdsController

    fun setAdTag(adTag: String) {
        this.adTag = adTag
    }

    fun setAdEventListener(listener: (AdEvent) -> Unit) {
        adEventListener = listener
    }

    fun setAdErrorListener(listener: (AdErrorEvent) -> Unit) {
        adErrorListener = listener
    }

    fun isPlayingAd(): Boolean = player.isPlayingAd

    fun setAdsEnabled(enabled: Boolean) {
        adsEnabled = enabled
    }

    /** Ad group start times (ms) with whether each group was played, from the current timeline. */
    fun getAdSchedule(): List<Pair<Int, Boolean>> {
        // Times come from the period at the current index. An empty timeline, as before a source
        // is prepared, gives an empty list.
        val timeline = player.currentTimeline
        if (timeline.isEmpty) return emptyList()
        val period = timeline.getPeriod(player.currentPeriodIndex, androidx.media3.common.Timeline.Period())
        // Start times in microseconds become ms: 30_000_000 gives 30000. C.TIME_END_OF_SOURCE, a
        // post-roll group, maps to duration.
        return (0 until period.adGroupCount).map { group ->
            val timeUs = period.getAdGroupTimeUs(group)
            val played = period.hasPlayedAdGroup(group)
            (if (timeUs == C.TIME_END_OF_SOURCE) duration else (timeUs / 1000).toInt()) to played
        }
    }

    fun getAdView(): ViewGroup? = adView

    fun hasAdView(): Boolean = adView != null

    fun setAdView(viewGroup: ViewGroup?) {
        adView = viewGroup
    }

    fun setFriendlyObstructions(obstructions: List<AdOverlayInfo>) {
        friendlyObstructions = obstructions
    }

    fun refreshAdView() {
        // Only asks the ad view to lay out again; nothing happens without one.
        adView?.requestLayout()
    }

    /** Seeks and emits this player once the seek has been applied. */
    fun seekCompletable(absolutePosition: Int): Single<WalkmanPlayer> = Single.create { emitter ->
        val listener = object : Player.Listener {
            // Only seek discontinuities complete the Single; discontinuities for other reasons,
            // such as automatic transitions, are ignored.
            override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
                if (reason == Player.DISCONTINUITY_REASON_SEEK) {
                    player.removeListener(this)
                    emitter.onSuccess(this@ImaExoPlayer)
                }
            }
        }
        // The listener goes on before seekTo so that the discontinuity it raises is caught.
        // Cancelling removes it on the main looper.
        player.addListener(listener)
        emitter.setCancellable { handler.post { player.removeListener(listener) } }
        player.seekTo(absolutePosition.toLong())
    }

    /**
     * Emits once for each end of content, at the same moment the ENDED state is sent.
     */
    fun completionObservable(): Observable<Unit> = completionSubject.hide()

    fun getPositionMs(): Long = player.currentPosition

    /** The ad media playing now; null while content plays. */
    fun getCurrentMediaInfo(): AdMediaInfo? = currentAdMediaInfo

    // endregion

    private fun Throwable.toMediaException(): MediaException = MediaException(
        reason = MediaErrorCode.UNEXPECTED_ERROR,
        component = "MP",
        feature = "EXO",
        errorCode = (this as? PlaybackException)?.errorCode?.toString() ?: "000",
        message = message,
        cause = this
    )
}
