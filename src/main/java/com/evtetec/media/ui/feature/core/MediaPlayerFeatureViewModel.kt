/*
 * Drives one media player for a UI feature: `onEvent` turns `Action2` events into loads,
 * activation, pauses, retries and releases. Players come from the repository. `subscribeToPlayer`
 * wires their observables into UI state modifiers and events sent through `parent`, and the
 * tracker is told of starts, ends and origins. `isActive`, `loadContentInfo`, `contentLoaded`,
 * `reloadPending` and `playerDisposables` are shared by every path. A load requested while
 * inactive only sets `reloadPending`, and a later `Activate` obtains the player. The
 * play-when-ready choice is stored per `mediaId` and read whenever a player is obtained or
 * reactivated.
 */
package com.evtetec.media.ui.feature.core

import android.annotation.SuppressLint
import android.util.Log
import com.evtetec.media.common.analytics.PlaybackStartReason
import com.evtetec.media.common.error.MediaErrorCode
import com.evtetec.media.common.error.MediaException
import com.evtetec.media.common.error.Severity
import com.evtetec.media.common.error.asMediaException
import com.evtetec.media.player.MediaPlayer
import com.evtetec.media.player.MediaPlayerListener
import com.evtetec.media.player.common.event.PlayerState
import com.evtetec.media.player.creation.repository.PlayerRepository
import com.evtetec.media.player.model.StreamType
import com.evtetec.media.ui.buildingblocks.actions.Action2
import com.evtetec.media.ui.buildingblocks.actions.RetryState
import com.evtetec.media.ui.buildingblocks.actions.DismissReason
import com.evtetec.media.ui.buildingblocks.actions.PlayerActions
import com.evtetec.media.ui.buildingblocks.viewmodel.AdProgressStateModifier
import com.evtetec.media.ui.buildingblocks.viewmodel.BaseFeatureViewModel
import com.evtetec.media.ui.buildingblocks.viewmodel.ProgressStateModifier
import com.evtetec.media.ui.feature.core.actions.NoOpAction
import com.evtetec.media.ui.feature.core.actions.PauseAction
import com.evtetec.media.ui.feature.core.actions.PlayAction
import com.evtetec.media.ui.feature.core.actions.ReplayAction
import com.evtetec.media.ui.feature.core.actions.RetryAction
import com.evtetec.media.ui.feature.core.playwhenready.PlayWhenReadyStore
import com.evtetec.media.ui.feature.core.playwhenready.PlayWhenReadyStoreImpl
import com.evtetec.media.ui.feature.core.tracker.PlayerTracker
import com.evtetec.media.ui.feature.core.tracker.TrackerCallbacks
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import java.util.concurrent.TimeUnit

/**
 * `isActive` defaults to true, so a first `LoadContent` obtains a player immediately. Passing
 * false defers that load until `Activate` arrives.
 */
class MediaPlayerFeatureViewModel(
    // player repository
    private val mediaPlayerRepository: PlayerRepository,

    // provider of player views
    private val mediaPlayerViewsProvider: MediaPlayerListener,

    // tracking service for playback attributes
    private val mediaPlayerAttributesTracker: PlayerTracker,

    // lifecycle callback of playerUI
    private val playerUILifecycleTracker: TrackerCallbacks? = null,

    // should enable position of progress bar update
    private val shouldUpdatePosition: Boolean = true,

    private var isActive: Boolean = true,

    private var shouldRestartProgress: Boolean = false,

    private val playWhenReadyService: PlayWhenReadyStore = PlayWhenReadyStoreImpl()
) : BaseFeatureViewModel() {

    /**
     * Holds the last accepted `LoadContent`. Retry, reload and activation rebuild their loads from
     * it, and while it is null they do nothing (retry only logs).
     */
    private var loadContentInfo: PlayerActions.LoadContent? = null
    /**
     * Set only by `Loop` and never cleared here. `loadPlayer` applies it as the looping flag of
     * every newly obtained player.
     */
    private var playRequested = false
    /**
     * Kept so each newly obtained player receives the same crop policy.
     */
    private var cropEnabled = false
    /**
     * False from the start of each `applyLoadEvent` until `obtain` succeeds. It gates
     * `restartPlayback` and the resume in `loadContent`.
     */
    private var contentLoaded = false
    /**
     * Set when a load arrives while inactive. It makes `loadContent` obtain a fresh player even if
     * one exists, and is cleared once that succeeds.
     */
    private var reloadPending = false
    /**
     * Set by `onEnded` and cleared on each new player. It decides whether a repeated `LoadContent`
     * for the same id keeps the stored play-when-ready value.
     */
    private var contentEnded = false
    /**
     * When false, `stopPlayback` leaves a playing player running.
     */
    private var pauseAllowed: Boolean = true
    /**
     * Holds all subscriptions to the current player plus any in-flight `obtain`. Clearing it
     * cancels both, and `loadContent` reads its size to decide whether to rewire.
     */
    private val playerDisposables = CompositeDisposable()

    /**
     * Reused by `resumePlayback` to report `onStopped` when a player arrives while inactive.
     */
    private var lastReleaseReason = DismissReason.LIFECYCLE

    /**
     * Key into the play-when-ready store. It is set by both `LoadContent` and `UpdateMediaId`.
     */
    var mediaId: String? = null
        private set

    /** Unload currently loaded video and release the player. */
    private fun releasePlayer(keepAlive: Boolean = false) {
        // Clear video state
        parent.applyModifier(PlaybackStatusStateModifier(PlayerState.UNKNOWN))

        // Clear current player state from UI and listeners
        if (player != null)
            parent.sendEvent(PlayerActions.DetachPlayer)

        // Trigger tracking of playback stopped if playback is active
        if (isActive)
            // `stopPlayback` clears `isActive`, so after a release the model stays inactive until
            // `Activate` unless the caller restores the flag.
            stopPlayback(DismissReason.RELEASE)

        // Release underlying player
        mediaPlayerRepository.release(keepAlive)

        // Clear listeners
        playerDisposables.clear()
    }

    /** Remove current media player and reload with new "playWhenReady" value. */
    private fun reloadContent(playWhenReady: Boolean) {
        val currentLoadInfo = loadContentInfo ?: return
        // `releasePlayer` sets `isActive` to false through `stopPlayback`. Restoring it lets
        // `applyLoadEvent` obtain at once instead of only marking `reloadPending`.
        val wasActive = isActive
        releasePlayer()
        isActive = wasActive
        // The new `playWhenReady` gets persisted for `mediaId` by `applyLoadEvent`.
        applyLoadEvent(currentLoadInfo.copy(playWhenReady = playWhenReady))
    }

    /** Restart playback from beginning after player has played to completion. */
    private fun restartPlayback() {
        // Replay the current asset if possible
        val currentPlayer = mediaPlayerRepository.currentPlayer()
        // Replay needs both a current player and a completed obtain; otherwise the request is
        // ignored.
        if (contentLoaded && currentPlayer != null) {
            // Track that the user triggered a restart
            mediaPlayerAttributesTracker.trackEvent(PlaybackStartReason.MANUAL)

            // Stored as true so a later activation also resumes playback.
            persistPlayWhenReady(true)

            // Then issue the replay to the player
            if (isActive)
                // While inactive it only rewinds; playback then waits for `loadContent` and the
                // stored play-when-ready value.
                currentPlayer.replay()
            else
                currentPlayer.seekToMillis(0)
        }
    }

    private fun retryWithTracking() {
        mediaPlayerAttributesTracker.onPlaybackPaused()

        retry()
    }

    private fun onViewCleared() {
        // Stopping first clears `isActive`, so the guard in `loadContent` passes and the existing
        // player is re-bound. If the model was already inactive, `stopPlayback` returns early and
        // `loadContent` still runs.
        stopPlayback(DismissReason.VIEW_CLEARED)
        loadContent()
    }

    private fun retry() {
        val currentLoadInfo = loadContentInfo
        if (currentLoadInfo != null) {
            // Forced active so `applyLoadEvent` obtains now rather than only setting
            // `reloadPending`.
            isActive = true
            val load = currentLoadInfo.copy(
                startType = PlaybackStartReason.ERROR_RESTART
            )
            applyLoadEvent(load)
        } else {
            Log.i(TAG, "loadContentInfo is null on retry()")
        }
    }

    private fun setCropEnabled(enableCrop: Boolean) {
        cropEnabled = enableCrop
        // Update UI state with crop policy
        parent.applyModifier(EnableCropStateModifier(enableCrop))

        // Apply crop policy to player if possible
        mediaPlayerRepository.currentPlayer()?.setCropEnabled(enableCrop)
    }

    /** Persist user's request for play when ready state. */
    private fun persistPlayWhenReady(value: Boolean) {
        // The key may be null when no media id has been set.
        playWhenReadyService.setPlayWhenReady(mediaId, value)
    }

    /** Subscribe to events associated with current active player. */
    private fun subscribeToPlayer(mediaPlayer: MediaPlayer) {
        // Drops the previous player's streams before wiring the new one.
        playerDisposables.clear()

        // Any repository event resets the ad and playback UI state and clears all player
        // subscriptions, this one included.
        playerDisposables += mediaPlayerRepository.observeEvents().subscribeNext {
            // Reset UI state and disconnect listeners
            parent.sendEvent(NoOpAction)
            parent.applyModifier(PlaybackStatusStateModifier(PlayerState.UNKNOWN))
            parent.applyModifier(AdStatusStateModifier(false))
            playerDisposables.clear()
        }

        // `startWith` pushes the current state first, so the UI reflects it before any new event.
        playerDisposables +=
            mediaPlayer.playbackEventObservable().startWith(mediaPlayer.playerState)
                .subscribeNext { playerState ->
                    // Inform UI of any playback events
                    parent.applyModifier(PlaybackStatusStateModifier(playerState))

                    // Clear a previous error once playback reports a regular state
                    if (playerState == PlayerState.FAILED ||
                        playerState == PlayerState.UNKNOWN ||
                        !parent.playerViewState.hasErrorControl) {
                        // Do not clear error if state is failed or unknown
                    } else {
                        // Reached only for states other than `FAILED` and `UNKNOWN`, and only
                        // while an error control is shown.
                        parent.applyModifier(PlayerErrorCleanStateModifier)
                    }
                }

        // Update time progress regularly
        if (shouldUpdatePosition) {
            // Emits the current position at once, then every second, delivered on the main thread.
            val timeProgressTimer = mediaPlayer
                .positionUpdatedObservable(1, TimeUnit.SECONDS)
                .startWith(mediaPlayer.currentPosition())
                .observeOn(AndroidSchedulers.mainThread())
            playerDisposables += timeProgressTimer.subscribeNext {
                // Inform our UI on the duration
                val duration = player?.duration
                // A null duration is applied as 0; otherwise it is applied only on change. For
                // example, 120000 against a view state of 120000 is skipped.
                if (duration == null || parent.playerViewState.player.duration != duration)
                    parent.applyModifier(DurationStateModifier(duration ?: 0))

                // Inform our UI on the new progress
                parent.applyModifier(ProgressStateModifier(it))
            }
        }

        playerDisposables += mediaPlayer.metadataObservable().subscribeNext {
            parent.sendEvent(PlayerActions.ProgramChanged(it))
        }

        // Listen for media ID changes and trigger tracking and a new load accordingly.
        playerDisposables += mediaPlayer.subtitleObservable().subscribeNext {
            val currentLoadInfo = loadContentInfo
            // Each emitted value is compared with the loaded `videoId`. A different value produces
            // `ContentChanged`, a tracker start and a `MANUAL` `LoadContent` copied from the
            // current info, with `""` or an empty map where that info is null.
            if (it != currentLoadInfo?.videoId) {
                parent.sendEvent(PlayerActions.ContentChanged(it))
                mediaPlayerAttributesTracker.onPlaybackStarted()
                parent.sendEvent(
                    PlayerActions.LoadContent(
                        loadContentInfo?.playerId ?: "", it,
                        loadContentInfo?.videoType ?: "",
                        loadContentInfo?.videoParams ?: emptyMap(),
                        PlaybackStartReason.MANUAL,
                        playerLocation = loadContentInfo?.playerLocation
                    )
                )
            }
        }

        // Ensure we receive the first ended event even though it may have occurred earlier
        if (mediaPlayer.playerState == PlayerState.ENDED) {
            onEnded()
        }
        // Listen for player end playback and trigger ui update
        playerDisposables += mediaPlayer.playerObservable().subscribeNext {
            onEnded()
        }

        // Listen for any errors coming from player object
        playerDisposables += mediaPlayer.errorObservable().subscribeNext {
            parent.sendEvent(PlayerActions.PlayerError(it))
        }

        playerDisposables += mediaPlayer.videoSizeObservable().subscribeNext {
            // Width and height arrive as a pair and are passed as floats.
            parent.applyModifier(AspectRatioStateModifier(it.first.toFloat(), it.second.toFloat()))
        }

        // Ad subscriptions exist only when the player has an ads manager.
        mediaPlayer.adsManager?.let {
            playerDisposables += it.adStartEvents.subscribeNext {
                parent.applyModifier(AdStatusStateModifier(true))
            }
            playerDisposables += it.adEndEvents.subscribeNext {
                parent.applyModifier(AdStatusStateModifier(false))
            }

            if (shouldUpdatePosition) {
                // init ad progress state, will be updated when ad starts playing
                parent.applyModifier(
                    AdProgressStateModifier(
                            -1
                    )
                )

                // `throttleFirst` keeps at most one update per second, the first in each window;
                // only the pair's second value is applied.
                val adTimer = it.adBreakStream.throttleFirst(1, TimeUnit.SECONDS)
                playerDisposables += adTimer.subscribeNext { progress ->
                    parent.applyModifier(
                        AdProgressStateModifier(
                                progress.second
                        )
                    )
                }
            }
            playerDisposables += it.adInfoStream.subscribeNext {
                parent.applyModifier(AdLearnMoreUrlStateModifier(it.learnMoreUrl))
            }
            // Each completion rebuilds the ad break schedule from the player's current duration,
            // with null becoming an empty list.
            playerDisposables += it.completionStream.observeOn(AndroidSchedulers.mainThread())
                .subscribeNext { _ ->
                    parent.applyModifier(
                        AdBreaksStateModifier(it.getAdBreakSchedule(mediaPlayer.duration) ?: emptyList())
                    )
                }
        }
    }

    /** Start playback of current content if a media player is already available. */
    @SuppressLint("CheckResult")
    private fun loadContent() {
        // The guard makes a repeated `Activate` a no-op until `stopPlayback` clears the flag.
        if (isActive) return
        isActive = true

        val currentPlayer = mediaPlayerRepository.currentPlayer()
        val currentLoadInfo = loadContentInfo
        val loadContent = when {
            // An existing player is reused unless a deferred load must replace it.
            currentPlayer != null && !reloadPending -> Maybe.just(currentPlayer)
            // A new player is obtained only if content was loaded before or a reload is pending;
            // otherwise the `Maybe` is empty and nothing happens.
            currentLoadInfo != null && (contentLoaded || reloadPending) -> {
                loadPlayer(currentLoadInfo)
                    .toMaybe()
                    .doOnSubscribe { newSubscription ->
                        playerDisposables.clear()
                        // `loadPlayer` already read this flag when the chain was built, so the
                        // reset only affects later loads.
                        shouldRestartProgress = false
                        playerDisposables += newSubscription
                        mediaPlayerAttributesTracker.trackEvent(currentLoadInfo.startType)
                        currentLoadInfo.playerLocation?.let { mediaPlayerAttributesTracker.setOrigin(it) }
                    }
            }
            else -> Maybe.empty<MediaPlayer>()
        }
        loadContent
            .subscribe(
                {
                    reloadPending = false
                    // Resume playback if playWhenReady
                    if (isPlayWhenReadyStored() && contentLoaded && shouldResume(it)) {
                        resumePlayback(it)
                    }
                    // A reused player whose subscriptions were cleared, for example by a
                    // repository event, is rewired here. Newly obtained players are already wired
                    // in `loadPlayer`.
                    if (playerDisposables.size() == 0) {
                        subscribeToPlayer(it)
                    }
                },
                {
                    handlePlayerObtainError(it)
                }
            )
        // Tell UI lifecycle tracker that playback is resuming
        playerUILifecycleTracker?.onComplete()
    }

    private fun shouldResume(mediaPlayer: MediaPlayer): Boolean {
        // Requires that the player is not playing and is `PAUSED`, `READY`, `BUFFERING` or
        // `SEEKING`; `ENDED`, `FAILED` and `UNKNOWN` never resume.
        return !mediaPlayer.isPlaying && (
                mediaPlayer.playerState == PlayerState.PAUSED ||
                        mediaPlayer.playerState == PlayerState.READY ||
                        mediaPlayer.playerState == PlayerState.BUFFERING ||
                        mediaPlayer.playerState == PlayerState.SEEKING
                )
    }

    private fun onEnded() {
        contentEnded = true
        // `onEvent` handles `Completed` by calling `onViewCleared`.
        parent.sendEvent(PlayerActions.Completed)
    }

    private fun setMediaId(newMediaId: String?) {
        mediaId = newMediaId
    }

    override fun unbind() {
        super.unbind()
        // The base unbind runs before the player is released.
        releasePlayer()
    }

    override fun MediaPlayer.onPlayerChanged() {
        // Inform UI of the playback state of the bound player
        parent.applyModifier(PlaybackStatusStateModifier(playerState))
        adsManager?.let {
            parent.applyModifier(AdStatusStateModifier(it.isActive))
        }
    }

    override fun onEvent(event: Action2) {
        super.onEvent(event)

        when (event) {
            is PlayerActions.LoadContent -> {
                mediaId = event.videoId
                val currentLoadInfo = loadContentInfo
                // Returning here keeps a repeated load of the bound id from restarting playback.
                if (currentLoadInfo?.videoId == event.videoId && mediaPlayerRepository.currentPlayer() != null) {
                    // Existing player already matches the given mediaId
                    return
                }
                // For the same id that has not ended, the stored play-when-ready value overrides
                // the event's.
                val load = if (currentLoadInfo?.videoId == event.videoId && !contentEnded)
                    event.copy(playWhenReady = isPlayWhenReadyStored())
                else
                    event
                loadContentInfo = load
                // The tracker ends the previous playback before the new load is tracked.
                mediaPlayerAttributesTracker.onPlaybackEnded()

                loadContentInfo?.let(::applyLoadEvent)
            }
            is PlayerActions.Activate ->
                loadContent()
            is PlayerActions.Deactivate ->
                stopPlayback(event.reason)
            is PlayerActions.UpdateDeactivation ->
                pauseAllowed = event.shouldPause
            is PlayerActions.Release ->
                releasePlayer(event.keepAlive)
            is PlayerActions.PlayerError ->
                onErrorAction(event)
            is PlayerActions.Reload ->
                reloadContent(event.playWhenReady)
            is PlayerActions.Loop ->
                startPlayer()
            is PlayerActions.ScaleType ->
                setCropEnabled(event.enableCrop)
            is RetryState ->
                retry()
            is RetryAction ->
                retryWithTracking()
            is ReplayAction ->
                restartPlayback()
            is PlayAction ->
                setPlayWhenReady(true)
            is PauseAction ->
                setPlayWhenReady(false)
            is PlayerActions.Completed ->
                onViewCleared()
            is PlayerActions.UpdateMediaId ->
                setMediaId(event.mediaId)
            else -> {}
        }
    }

    private fun setPlayWhenReady(value: Boolean) {
        persistPlayWhenReady(value)
    }

    private fun isPlayWhenReadyStored(): Boolean {
        return playWhenReadyService.get(mediaId)
    }

    private fun stopPlayback(reason: DismissReason) {
        // Makes the call idempotent, so the reason from the first stop is the one kept.
        if (!isActive) return
        isActive = false
        lastReleaseReason = reason

        val currentPlayer = mediaPlayerRepository.currentPlayer()
        // Pause current player when view will disappear
        if (currentPlayer != null && pauseAllowed && currentPlayer.isPlaying) {
            currentPlayer.pause()
        }

        // Tell tracking callbacks that we've stopped the player
        playerUILifecycleTracker?.onStopped(reason)
    }

    private fun onErrorAction(event: PlayerActions.PlayerError) {
        // Only release player in case of failure severity.
        if (event.mediaException.severity == Severity.FAILURE) releasePlayer()
    }

    /** Report the error that occurred when obtaining a new player. */
    private fun handlePlayerObtainError(error: Throwable) {
        // Errors that cannot be converted are wrapped in an `UNEXPECTED_ERROR` exception that
        // keeps the original as its cause.
        val trackerException = error.asMediaException()
            ?: MediaException(
                MediaErrorCode.UNEXPECTED_ERROR,
                "PLC",
                "",
                "000",
                "Obtaining a player has failed for unknown reason.",
                cause = error
            )
        parent.sendEvent(
            PlayerActions.PlayerError(
                trackerException
            )
        )
    }

    private fun applyLoadEvent(loadContentLoad: PlayerActions.LoadContent) {
        // Only marks the load as deferred; `loadContent` performs it on the next `Activate`.
        if (!isActive) {
            reloadPending = true
            return
        }
        mediaPlayerAttributesTracker.trackEvent(loadContentLoad.startType)
        loadContentLoad.playerLocation?.let { mediaPlayerAttributesTracker.setOrigin(it) }
        // A null `playWhenReady` leaves the stored value unchanged.
        loadContentLoad.playWhenReady?.let {
            persistPlayWhenReady(it)
        }
        // Cancels the previous player's subscriptions and any earlier obtain.
        playerDisposables.clear()
        contentLoaded = false
        playerDisposables += loadPlayer(loadContentLoad)
            .subscribe(
                {
                    shouldRestartProgress = false
                    // Resume playback if playWhenReady
                    if (isPlayWhenReadyStored()) {
                        resumePlayback(it)
                    }
                },
                {
                    handlePlayerObtainError(it)
                }
            )
    }

    private fun startPlayer() {
        playRequested = true
        val currentPlayer = mediaPlayerRepository.currentPlayer()
        // Without a current player, looping still reaches the next player through `playRequested`.
        currentPlayer?.setLooping(true)
    }

    /** Resume playback with the given player. */
    private fun resumePlayback(mediaPlayer: MediaPlayer) {
        if (isActive)
            // While inactive the player is not started, and `onStopped` reports the last stop
            // reason instead.
            mediaPlayer.start()
        else
            // Tell the UI tracker we are not going to play content
            playerUILifecycleTracker?.onStopped(lastReleaseReason)
    }

    /** Load a new player using the given content details. */
    private fun loadPlayer(
        loadContentLoad: PlayerActions.LoadContent
    ): Single<MediaPlayer> {
        // Reset UI state
        parent.applyModifier(PlaybackStatusStateModifier(PlayerState.UNKNOWN))
        parent.applyModifier(AdStatusStateModifier(false))
        if (parent.playerViewState.hasErrorControl)
            parent.applyModifier(PlayerErrorCleanStateModifier)

        // A true `shouldRestartProgress` gives 0 and false gives -1, passed as the last argument
        // of `obtain`. Because every successful obtain resets the flag, only a constructor value
        // of true affects a load.
        val progress = if (!shouldRestartProgress) -1 else 0
        
        return mediaPlayerRepository.obtain(
            loadContentLoad.videoId,
            loadContentLoad.videoType,
            loadContentLoad.videoParams,
            null,
            progress
        ).doOnSuccess {
            // Reapplies the stored crop policy and marks the content as loaded and not ended.
            it.setCropEnabled(cropEnabled)
            contentEnded = false
            contentLoaded = true
            it.adsManager?.let { adManager ->
                adManager.getAdBreakSchedule(it.duration)?.let {
                    parent.applyModifier(AdBreaksStateModifier(it))
                }
            }
            parent.applyModifier(AdStatusStateModifier(it.adsManager?.isActive == true))
            parent.applyModifier(AdLearnMoreUrlStateModifier(it.adsManager?.currentAdInfo?.learnMoreUrl))
            parent.applyModifier(ControlConfigurationStateModifier(it.playbackInfo.controlConfiguration))
            mediaPlayerAttributesTracker.setLive(it.playbackInfo.streamType == StreamType.LIVE)
            // The views provider is told of the player before looping and subscriptions are set.
            mediaPlayerViewsProvider.onPlayerReady(it)

            it.setLooping(playRequested)
            // `doOnSuccess` runs before subscribers receive the player, so the wiring is in place
            // before any resume call.
            subscribeToPlayer(it)
        }
    }

    companion object {
        private const val TAG = "MediaPlayerFeatureVM"
    }
}
