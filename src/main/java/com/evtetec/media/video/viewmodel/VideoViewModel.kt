package com.evtetec.media.video.viewmodel

import com.evtetec.courier.EventChainNode
import com.evtetec.dtci.cuento.telx.media.PlayerStartType
import com.evtetec.extension.rx.justObservable
import com.evtetec.extension.rx.onErrorAndEmpty
import com.evtetec.helper.app.StringHelper
import com.evtetec.identity.oneid.OneIdProfile
import com.evtetec.identity.oneid.OneIdRepository
import com.evtetec.log.LogRegistry
import com.evtetec.media.common.player.toPlayerFailure
import com.evtetec.media.common.progress.ProgressSource
import com.evtetec.media.common.video.model.ImmersiveType
import com.evtetec.media.common.video.model.VideoPlayerConfiguration
import com.evtetec.media.player.MediaPlayer
import com.evtetec.media.player.MediaPlayerListener
import com.evtetec.media.player.common.event.PlayerState
import com.evtetec.media.player.creation.repository.PlayerRepository
import com.evtetec.media.player.pauseIfPlaying
import com.evtetec.media.video.VideoStrings
import com.evtetec.media.video.config.VideoPlayerControlsConfig
import com.evtetec.media.video.model.PlayerLocation
import com.evtetec.media.video.telemetry.VideoClosedEvent
import com.evtetec.media.video.telemetry.VideoPausedEvent
import com.evtetec.media.video.telemetry.VideoPlayedEvent
import com.evtetec.media.video.view.PlayerIntent
import com.evtetec.model.core.AccessLevel
import com.evtetec.model.core.FeatureContext
import com.evtetec.model.core.repository.ContentRemover
import com.evtetec.model.media.VideoRepository
import com.evtetec.model.media.Video2
import com.evtetec.mvi.MviIntentProcessor
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import retrofit2.HttpException
import java.lang.ref.WeakReference

/*
   VideoViewModel manages the state of the video playback feature.
   It implements MviIntentProcessor to transform intents from the View
   into a stream of PlayerEvents, which represent UI state changes.
   This class interacts directly with MediaPlayer instances to control playback.
 */
class VideoViewModel(
    private val oneIdRepository: OneIdRepository,
    private val mediaPlayerRepository: PlayerRepository,
    private val videoRepository: VideoRepository,
    private val meteringRepository: ContentRemover,
    private val stringHelper: StringHelper,
    private val courier: EventChainNode,
    private val featureContext: FeatureContext.Builder,
    private val videoPlayerControlsConfig: VideoPlayerControlsConfig,
    private val videoPlayerConfiguration: VideoPlayerConfiguration,
    private val mediaProgressService: ProgressSource?,
    private val authenticationPredicate: () -> Single<Boolean>,
    private val dismissBannerAction: (Boolean) -> Completable
) : MviIntentProcessor<PlayerIntent, PlayerEvent> {

    private var paused = false
    private var muted = false
    private var autoPlay = false
    private var contentId = ""
    private var currentVideoId = ""
    private var currentVideoType = ""
    private var currentVideoParams: Map<String, Any> = mapOf()
    private var presentationMode: PlayerLocation = PlayerLocation.EMBED
    private var shouldPlay = true
    private var resumeAllowed = true
    /**
     * Holds the subscriptions added by trackSubscription. clear() cancels them but keeps the
     * container usable.
     */
    private val disposables = CompositeDisposable()

    /*
       Routes each PlayerIntent to its corresponding handler and returns
       the resulting PlayerEvent state changes.

       @param intent The input PlayerIntent from the view
       @return Observable emitting PlayerEvent state changes
     */
    override fun process(intent: PlayerIntent): Observable<PlayerEvent> = when (intent) {
        PlayerIntent.Pause -> Observable.just(PlayerEvent.NextEpisode)
        is PlayerIntent.Initialize -> Observable.just(reduceIntent(intent))
        is PlayerIntent.ClosedCaptionChanged -> Observable.just(PlayerEvent.ClosedCaptionChanged(intent.activated))
        PlayerIntent.Buffering -> Observable.just(PlayerEvent.Resume)
        is PlayerIntent.Replay -> handlePlayRequest(intent.fromUser)
        is PlayerIntent.LifecycleStart -> Observable.just(PlayerEvent.LifecycleStart(intent.isVisible))
        PlayerIntent.Foreground -> handlePlay()
        PlayerIntent.Stop -> handleReset()
        PlayerIntent.Background -> handleEnd()
        is PlayerIntent.LifecyclePause -> handlePause(intent.inPictureInPictureMode)
        is PlayerIntent.StartPlayback -> loadPlayerAndVideo(intent.mediaPlayerViewsProvider)
        is PlayerIntent.SkipNext -> observeCurrentState()
        is PlayerIntent.PlayerException -> Observable.just(
            buildPlayerErrorState(
                currentVideoId,
                intent.mediaException
            )
        )
        PlayerIntent.Dismiss -> Observable.just(PlayerEvent.ToggleQualityMenu)
        PlayerIntent.Resume -> stopPlayback(true)
        PlayerIntent.SkipPrevious -> Observable.just(PlayerEvent.PlaybackEnded(getMediaPlayer()))
        PlayerIntent.Play -> {
            getMediaPlayer()?.start()
            Observable.just(PlayerEvent.NetworkLost)
        }
        PlayerIntent.Ended -> playAndLoadVideo()
        // Only the first identity state is used. Later changes are ignored.
        PlayerIntent.Loading -> observeLoginState()
        is PlayerIntent.ToggleMuteAudio -> {
            // Both channels get the same volume. muted is remembered so later players get it
            // through applyMuteState.
            val volume = if (intent.isMuted) 0f else 1f
            getMediaPlayer()?.setVolume(volume, volume)
            muted = intent.isMuted
            Observable.just(PlayerEvent.ToggleMuteAudio(contentId, muted))
        }
        is PlayerIntent.TriggerGenericPaywall -> handleVideoChanged(intent.videoId)
        is PlayerIntent.DismissBanner -> handleBanner(intent.bannerState)
        PlayerIntent.Seek -> Observable.just(PlayerEvent.PlayAdBreak)
        is PlayerIntent.Bookmark -> removeBookmark(currentVideoId, intent.showToast)
        is PlayerIntent.DeleteBookmark -> addBookmark(currentVideoId, intent.showToast)
        PlayerIntent.Paused -> Observable.just(PlayerEvent.ScreenRotated)
        is PlayerIntent.ToggleSettings -> buildTracksChanged(
            showTracks = intent.visible,
            wasPresentation = intent.wasPresentation
        )
        is PlayerIntent.AdPlayback -> Observable.just(PlayerEvent.AdPlayback(intent.isPlaying))
        is PlayerIntent.Playing -> {
            // The ids are read after release. release does not change contentId or currentVideoId.
            releasePlayer()
            Observable.just(PlayerEvent.SkipNext(contentId, currentVideoId))
        }
        is PlayerIntent.Ready -> {
            releasePlayer()
            Observable.just(PlayerEvent.SkipPrevious(contentId, currentVideoId))
        }
        is PlayerIntent.ToggleOverflowMenu -> Observable.just(PlayerEvent.OverflowMenu(intent.visible))
        is PlayerIntent.TogglePictureInPictureMode -> handlePictureInPictureChange(intent.enterInPictureInPictureMode)
        is PlayerIntent.InitialIntent -> Observable.concat(intent.intents.map { process(it) })
        is PlayerIntent.ToggleControls -> Observable.just(PlayerEvent.ToggleControls(intent.enabled))
        is PlayerIntent.Idle -> Observable.just(PlayerEvent.EndOfContent)
        is PlayerIntent.LearnMore -> Observable.just(PlayerEvent.LearnMore(intent.url))
        is PlayerIntent.EnableSkipControls -> Observable.just(PlayerEvent.EnableSkipControls(intent.skipNextEnabled, intent.skipPreviousEnabled))
        is PlayerIntent.UpdateDisplayState -> {
            // The stored location decides later whether updateVideoMetadata dispatches
            // VideoClosedEvent.
            presentationMode = intent.origin
            Observable.just(
                PlayerEvent.UpdateDisplayState(
                    intent.origin,
                    intent.mediaPageViewType,
                    videoPlayerConfiguration.isResizeEnabled,
                    videoPlayerConfiguration.isShowVideoPlayerOnInitialize
                )
            )
        }
        is PlayerIntent.CastConnectionState -> updateCastConnection(intent)
        is PlayerIntent.ToggleAccessibilityMode -> justObservable(PlayerEvent.ToggleAccessibilityMode(intent.enabled))
        is PlayerIntent.AspectRatioChange -> justObservable(PlayerEvent.AspectRatioChange(intent.aspectRatio))
        PlayerIntent.ControlsHidden -> justObservable(PlayerEvent.ControlsHidden)
    }

    /*
       @param intent The Initialize intent containing the video parameters to load
       @return Event resuming the current video if it is the same one, otherwise an initialization event
     */
    private fun reduceIntent(intent: PlayerIntent.Initialize): PlayerEvent {
        return if (isSameVideo(intent.videoId, intent.videoType)) {
            val mediaPlayer = getMediaPlayer()
            // Resuming requires an existing player in a known state and playWhenReady. Otherwise
            // the wish is only recorded, and the player is not touched.
            if (mediaPlayer != null &&
                mediaPlayer.playerState != PlayerState.UNKNOWN &&
                intent.playWhenReady
            ) {
                resumePlayback()
            } else {
                shouldPlay = intent.playWhenReady
                PlayerEvent.NextEpisode
            }
        } else {
            // Switching videos drops every tracked subscription of the previous load before the
            // new identity is stored.
            disposables.clear()
            handleNewVideoIntent(intent)
        }
    }

    /*
       @param mediaId The unique identifier of the video to remove from the saved videos
       @param showToast If true, shows toast messages with strings on success/error
       @return Observable emitting bookmark events and error handling
     */
    private fun addBookmark(mediaId: String, showToast: Boolean): Observable<PlayerEvent> {
        // The toast text is resolved only when a toast is requested. Otherwise no success toast is
        // emitted.
        val addToastString = if (showToast) stringHelper.getString(VideoStrings.videoRemovedMessage) else null
        val changeBookmarkObservable: Observable<PlayerEvent> = videoRepository.removeSavedVideo(mediaId)
            .doOnSubscribe(this::trackAddBookmarkEvent)
            .andThen(justObservable(PlayerEvent.ObscureContent))
        return withErrorFallback(
            changeBookmarkObservable,
            PlayerEvent.BufferingStarted,
            addToastString,
            false
        )
    }

    /*
       @param mediaId The unique identifier of the video to save
       @param showToast If true, shows toast messages with strings on success/error
       @return Observable emitting bookmark events and error handling
     */
    private fun removeBookmark(mediaId: String, showToast: Boolean): Observable<PlayerEvent> {
        val removeToastString = if (showToast) stringHelper.getString(VideoStrings.videoSavedMessage) else null
        val changeBookmarkObservable: Observable<PlayerEvent> = videoRepository.saveVideo(mediaId)
            .doOnSubscribe(this::trackRemoveBookmarkEvent)
            .andThen(justObservable(PlayerEvent.BufferingStarted))
        return withErrorFallback(
            changeBookmarkObservable,
            PlayerEvent.ObscureContent,
            removeToastString,
            true
        )
    }

    /*
       @param changeBookmarkObservable The normal bookmark operation to attempt
       @param defaultErrorState PlayerEvent to emit on failure
       @param message Optional message shown as a toast after the operation succeeds
       @param willSaveVideo Whether this operation was saving or removing a video
       @return Observable that handles bookmark state with error recovery
     */
    private fun withErrorFallback(
        changeBookmarkObservable: Observable<PlayerEvent>,
        defaultErrorState: PlayerEvent,
        message: String?,
        willSaveVideo: Boolean
    ): Observable<PlayerEvent> {
        // BackPressed is emitted before the repository call runs. On failure the rest of the
        // stream is replaced by defaultErrorState and an error toast, but BackPressed has already
        // gone out. The success toast follows only after the call completes.
        return Observable.just(PlayerEvent.BackPressed)
            .concatWith(changeBookmarkObservable)
            .run { if (message != null) concatWith(Observable.just(PlayerEvent.ShowToast(message))) else this }
            .onErrorResumeNext(
                Observable.just(
                    defaultErrorState,
                    PlayerEvent.ShowToast(
                        stringHelper.getString(
                            if (willSaveVideo) {
                                VideoStrings.videoSaveError
                            } else {
                                VideoStrings.videoRemoveError
                            }
                        )
                    )
                )
            )
    }

    /*
       @param intent The new video initialization intent with all necessary parameters
       @return PlayerEvent.Initialize with configuration settings
     */
    private fun handleNewVideoIntent(intent: PlayerIntent.Initialize): PlayerEvent {
        // loadPlayerAndVideo reuses any current player instead of loading. The previous video's
        // player is therefore released before the new identity is taken.
        if (getMediaPlayer() != null) mediaPlayerRepository.release()
        contentId = intent.playerId
        shouldPlay = intent.playWhenReady
        // Any immersive type other than NONE turns on autoPlay, which prepareAndPlay uses as the
        // looping flag.
        autoPlay = intent.immersiveType != ImmersiveType.NONE
        storeVideoIdentity(intent.videoId, intent.videoType, intent.videoParams)
        return PlayerEvent.Initialize(
            contentId = intent.playerId,
            mediaId = intent.videoId,
            mediaType = intent.videoType,
            mediaParameters = intent.videoParams,
            startType = intent.startType,
            bingeCount = intent.bingeCount,
            controlConfiguration = ControlConfiguration(
                videoPlayerConfiguration.isOverflowMenuEnabled,
                videoPlayerControlsConfig.sharingEnabled,
                videoPlayerControlsConfig.mutingEnabled,
                videoPlayerConfiguration.isPictureInPictureEnabled,
                videoPlayerConfiguration.isCastingEnabled,
                videoPlayerConfiguration.isResizeEnabled,
                videoPlayerConfiguration.isSkipStepEnabled,
                videoPlayerConfiguration.isSeekBarEnabled,
                videoPlayerConfiguration.isPlayPauseEnabled,
                videoPlayerConfiguration.isContainerTapForwardEnabled,
                intent.immersiveType
            )
        )
    }

    /**
     * A 403 matches only on the throwable itself or its direct cause. Deeper nesting does not
     * match.
     */
    private fun isForbiddenError(throwable: Throwable) =
        (throwable as? HttpException)?.code() == 403 ||
                (throwable.cause as? HttpException)?.code() == 403

    private fun handleVideoChanged(videoId: String?): Observable<PlayerEvent> {
        getMediaPlayer()?.pauseIfPlaying()
        return Observable.just(PlayerEvent.TriggerGenericPaywall(videoId))
    }

    private fun handlePlay(): Observable<PlayerEvent> {
        // Foreground re-allows resuming after a lifecycle pause cleared it.
        resumeAllowed = true
        val mediaPlayer = getMediaPlayer()
        // Progress is restored only from PAUSED or READY. LifecyclePause is emitted in every case.
        return if (mediaPlayer != null && isPausedOrReady(mediaPlayer))
            Observable.merge(
                Observable.just(PlayerEvent.LifecyclePause),
                observeProgressAndResume(mediaPlayer)
            )
        else Observable.just(PlayerEvent.LifecyclePause)
    }

    /*
       @param mediaPlayer The MediaPlayer to seek
       @return MediaPlayer after seeking to saved position
     */
    private fun seekAndPlay(
        mediaPlayer: MediaPlayer,
        startPosition: Int
    ): Observable<MediaPlayer> {
        // The seek is issued before the player is emitted, so resumeIfAllowed runs after it.
        mediaPlayer.seekToMillis(startPosition)
        return Observable.just(mediaPlayer)
    }

    /*
       @param mediaPlayer The MediaPlayer to configure and prepare
       @param videoSingle The video data source for playback setup
       @return Observable emitting video state and player preparation events
     */
    private fun prepareAndPlay(
        mediaPlayer: MediaPlayer,
        videoSingle: Single<Video2>
    ): Observable<PlayerEvent> {
        // Looping follows autoPlay, set by the last Initialize.
        mediaPlayer.setLooping(autoPlay)
        val setupStream = setupPlayerStreams(mediaPlayer)
        // Metering errors are swallowed so they cannot terminate the merged stream. The setup and
        // player observers keep running.
        val videoPlaybackStream = videoSingle
            .flatMapCompletable(this::resolveVideoCompletable)
            .onErrorComplete()
            .toObservable<PlayerEvent>()
        return Observable.merge(setupStream, videoPlaybackStream)
    }

    /*
       @param mediaPlayerViewsProvider Provider of the views the player renders into
       @return Observable emitting the current state, or the video and player loading events
     */
    private fun loadPlayerAndVideo(mediaPlayerViewsProvider: WeakReference<MediaPlayerListener>) =
        if (getMediaPlayer() != null) observeCurrentState() else {
            // This is the only path that loads a video, and it runs only when no player is
            // current. Older tracked subscriptions are cleared first. PlayerReset always comes
            // before any load result, and trackSubscription lets a later clear() cancel this load.
            disposables.clear()
            val videoSingle = loadVideoSingle()
            Observable.merge(
                loadVideo(videoSingle),
                loadVideoOrError(videoSingle, mediaPlayerViewsProvider)
            )
                .startWith(PlayerEvent.PlayerReset)
                .trackSubscription()
        }

    /*
       @param videoId The identifier of the new video
       @return Content change event followed by the initialization event for the new video
     */
    private fun buildVideoLoadedState(videoId: String): Observable<PlayerEvent> {
        // Both events are built eagerly by Observable.just. handleNewVideoIntent therefore
        // releases the player and stores the new id, type and params before either event is
        // emitted. ContentChange.oldId still reads the contentId held on entry.
        val newContentId = contentId
        return Observable.just(
            PlayerEvent.ContentChange(
                oldId = contentId,
                newId = videoId
            ),
            handleNewVideoIntent(
                PlayerIntent.Initialize(
                    playerId = newContentId,
                    videoId = videoId,
                    videoType = currentVideoType,
                    videoParams = currentVideoParams,
                    startType = PlayerStartType.MANUAL,
                    bingeCount = 1,
                    playWhenReady = true
                )
            )
        )
    }

    private fun handlePlayRequest(fromUser: Boolean): Observable<PlayerEvent> {
        val mediaPlayer = getMediaPlayer()
        return if (mediaPlayer != null) {
            // The player replays only on user request. The Replay event is emitted whenever a
            // player exists.
            if (fromUser) mediaPlayer.replay()
            Observable.just(PlayerEvent.Replay(mediaPlayer))
        } else Observable.just(PlayerEvent.Resume)
    }

    /*
       @param isInPictureInPictureMode Whether PiP mode is currently active
       @return Observable to either toggle PiP or skip to next episode
     */
    private fun handlePictureInPictureChange(isInPictureInPictureMode: Boolean): Observable<PlayerEvent> {
        // With picture-in-picture disabled, NextEpisode is emitted instead of the toggle.
        val isPiPEnabled = videoPlayerConfiguration.isPictureInPictureEnabled
        return justObservable(
            if (isPiPEnabled) PlayerEvent.TogglePictureInPictureMode(isInPictureInPictureMode)
            else PlayerEvent.NextEpisode
        )
    }

    /*
       @return Observable emitting the resumed state if playback is wanted, otherwise nothing
     */
    private fun resumeIfAllowed(mediaPlayer: MediaPlayer) =
        if (shouldPlay) observeCurrentState() else Observable.empty()

    /*
       @param videoSingle The video data source for error recovery
       @param throwable The error that occurred during loading
       @return Observable emitting appropriate error recovery or error state
     */
    private fun handleLoadError(videoSingle: Single<Video2>, throwable: Throwable) =
        handlePlaybackError(videoSingle, throwable)

    private fun handlePause(isInPictureInPictureMode: Boolean): Observable<PlayerEvent> {
        // Lifecycle pauses are ignored in picture-in-picture and while paused is set. Both
        // branches clear resumeAllowed, so PreparedMediaPlayer reports shouldPlayCurrent false
        // until Foreground sets it again.
        return if (!isInPictureInPictureMode && !paused) {
            if (videoPlayerConfiguration.shouldReleaseOnLifecyclePause) {
                resumeAllowed = false
                releasePlayerAndStop()
                Observable.just(PlayerEvent.LifecycleDestroy)
            } else {
                resumeAllowed = false
                stopPlayback(userPaused = false)
            }
        } else
            Observable.empty()
    }

    private fun handleReset(): Observable<PlayerEvent> {
        // Subscriptions are cleared along with the player, so no pending load outlives the reset.
        releasePlayerAndStop()
        return Observable.just(PlayerEvent.LifecycleCreate)
    }

    private fun handleEnd(): Observable<PlayerEvent> {
        // While paused is set the player is left alone, but LifecycleStop is still emitted.
        if (!paused) {
            stopPlayback(userPaused = false)
        }
        return Observable.just(PlayerEvent.LifecycleStop)
    }

    /*
       @param video The loaded video
       @param isAuthenticated Whether the user is authenticated
       @return Observable emitting the video presentation followed by the bookmark state
     */
    private fun applyAuthenticatedVideo(
        video: Video2,
        isAuthenticated: Boolean
    ): Observable<PlayerEvent> {
        // The feature context is updated first. The presentation is then emitted ahead of the
        // bookmark state.
        updateVideoMetadata(video)
        return loadBookmarkState(video)
            .startWith(video.toPresentation(isAuthenticated))
    }

    private fun handleBanner(bannerState: MeteringState): Observable<PlayerEvent> {
        // true is passed only for Metered.Disabled. DismissAds follows only after the action
        // completes, and its error ends the stream.
        return dismissBannerAction.invoke(bannerState is MeteringState.Metered.Disabled)
            .andThen(Observable.just(PlayerEvent.DismissAds))
    }

    /*
       @param mediaPlayer The currently active MediaPlayer instance
       @return Observable emitting PlayerEvent for state changes and loading
     */
    private fun setupPlayerStreams(mediaPlayer: MediaPlayer): Observable<PlayerEvent> {
        // The setup list is built before the observers start. buildMuteIntents may pause the
        // player while doing so. startWith puts these events ahead of every metadata, subtitle or
        // repository event.
        val initialSetup = buildMuteIntents(mediaPlayer) + listOf(
            PlayerEvent.PreparedMediaPlayer(
                mediaPlayer,
                shouldPlayCurrent = shouldPlay && resumeAllowed,
                adsActive = mediaPlayer.adsManager?.isActive == true
            )
        )
        applyMuteState(mediaPlayer, muted)
        return Observable.merge(
            observeContentIdChanges(mediaPlayer),
            observePlayerChanges(mediaPlayer),
            observePlayerCreation()
        ).startWith(initialSetup)
    }

    /*
       @param mediaPlayer The MediaPlayer to observe content ID changes on
       @return Observable emitting PlayerEvent when content ID changes
     */
    private fun observeContentIdChanges(mediaPlayer: MediaPlayer): Observable<PlayerEvent> =
        mediaPlayer.metadataObservable()
            .map(this::buildContentChangeIntent)

    /*
       @return Observable emitting UnloadPlayer events from repository
     */
    private fun observePlayerCreation(): Observable<PlayerEvent> =
        mediaPlayerRepository.observeEvents()
            .map { PlayerEvent.UnloadPlayer }
            .doOnNext { disposables.clear() }

    /**
     * Each subtitle value is treated as a video id. Values equal to currentVideoId are dropped.
     * Because buildVideoLoadedState stores the new id, repeats of it are filtered afterwards. The
     * Initialize event clears the disposables, which also ends this tracked load.
     */
    private fun observePlayerChanges(mediaPlayer: MediaPlayer): Observable<PlayerEvent> {
        return mediaPlayer.subtitleObservable()
            .filter { isDifferentContentId(it) }
            .flatMap { buildVideoLoadedState(it) }
            .doOnNext(this::releaseOnNewState)
    }

    /*
       @param videoId The new content ID
       @return PlayerEvent.ProgramChange with the current and new content IDs
     */
    private fun buildContentChangeIntent(videoId: String) =
        PlayerEvent.ProgramChange(contentId, videoId)

    /**
     * The parameter shadows the contentId property. The check compares against currentVideoId.
     */
    private fun isDifferentContentId(contentId: String) = contentId != currentVideoId

    /*
       @param videoSingle Single containing video configuration and metadata
       @return Observable emitting the video states, or the default error states on failure
     */
    private fun loadVideo(videoSingle: Single<Video2>) = videoSingle
        .flatMapObservable(this::authenticateAndLoad)
        .onErrorResumeNext(this::fallbackToDefaultState)

    /*
       @param videoSingle Single containing video configuration and metadata
       @return Observable emitting player configuration and video loading states
     */
    private fun loadVideoOrError(
        videoSingle: Single<Video2>,
        mediaPlayerViewsProvider: WeakReference<MediaPlayerListener>
    ) =
        mediaPlayerRepository.obtain(
            currentVideoId,
            currentVideoType,
            currentVideoParams,
            mediaPlayerViewsProvider
        )
            .flatMapObservable { mediaPlayer -> prepareMediaPlayer(mediaPlayer, videoSingle) }
            .onErrorResumeNext { throwable: Throwable -> handleLoadError(videoSingle, throwable) }

    /*
       @param mediaPlayer The MediaPlayer to seek to the saved progress
       @return Observable that resumes playback after progress processing
     */
    private fun observeProgressAndResume(mediaPlayer: MediaPlayer): Observable<PlayerEvent> =
        (mediaProgressService?.getSavedProgress(currentVideoId)
            ?.flatMapObservable { startPosition -> seekAndPlay(mediaPlayer, startPosition) }
            ?: Observable.just(mediaPlayer))
            .onErrorReturnItem(mediaPlayer)
            .flatMap { mediaPlayer -> resumeIfAllowed(mediaPlayer) }

    /*
       @param mediaPlayer The MediaPlayer to configure for playback
       @param videoSingle The video data to resolve access for
       @return Observable emitting setup and video resolution states
     */
    private fun prepareMediaPlayer(mediaPlayer: MediaPlayer, videoSingle: Single<Video2>) =
        prepareAndPlay(mediaPlayer, videoSingle)

    /*
       @param video The video to resolve access metering for
       @return Completable that handles metering if required
     */
    private fun resolveVideoCompletable(video: Video2) = resolveMeteredAccess(video)

    /*
       @param videoSingle The video data source for error recovery
       @param throwable The error that occurred
       @return Observable emitting recovery events followed by the PlayerException state
     */
    private fun handlePlaybackError(videoSingle: Single<Video2>, throwable: Throwable) =
        authenticationPredicate()
            .flatMapObservable { isAuthenticated ->
                retryAfterAuthentication(throwable, videoSingle, isAuthenticated)
            }
            .concatWith(justObservable(buildPlayerErrorState(currentVideoId, throwable)))

    /*
       @param throwable The error to evaluate for retry conditions
       @return Observable that re-emits the video presentation if conditions are met
     */
    private fun retryAfterAuthentication(
        throwable: Throwable,
        videoSingle: Single<Video2>,
        isAuthenticated: Boolean
    ): Observable<PlayerEvent> {
        // A retry happens only when the user is authenticated and the failure is a 403. The cached
        // videoSingle is re-mapped to a presentation, so no new load is made. handlePlaybackError
        // still appends the PlayerException state afterwards.
        return if (isAuthenticated && isForbiddenError(throwable)) {
            onErrorAndEmpty(videoSingle.map { it.toPresentation(true) }.toObservable())
        } else {
            Observable.empty()
        }
    }

    /*
       Adds the subscription to the disposables so it can be cleared later.
     */
    private fun <T> Observable<T>.trackSubscription(): Observable<T> {
        return doOnSubscribe { disposable -> disposables.add(disposable) }
    }

    /*
       @param showTracks Whether track selection UI should be shown
       @return Observable emitting ToggleSettings with the current tracks
     */
    private fun buildTracksChanged(
        showTracks: Boolean,
        wasPresentation: Boolean
    ): Observable<PlayerEvent> {
        // With no current player both tracks are null.
        val tracks = getMediaPlayer()?.tracks
        val audioTrack = tracks?.currentTrack
        val textTrack = tracks?.currentAudio
        return Observable.just(PlayerEvent.ToggleSettings(showTracks, wasPresentation, audioTrack, textTrack))
    }

    /**
     * shouldPlay becomes true even when there is no player. In that case only Resume is emitted.
     */
    private fun resumePlayback(): PlayerEvent {
        val mediaPlayer = getMediaPlayer()
        shouldPlay = true
        return if (mediaPlayer != null) {
            // start() is skipped while playing, so an already running stream is not restarted.
            if (!mediaPlayer.isPlaying) {
                mediaPlayer.start()
            }
            applyMuteState(mediaPlayer, muted)
            PlayerEvent.PlayContent(mediaPlayer)
        } else {
            PlayerEvent.Resume
        }
    }

    private fun isPausedOrReady(mediaPlayer: MediaPlayer) =
        mediaPlayer.playerState == PlayerState.PAUSED ||
                mediaPlayer.playerState == PlayerState.READY

    /**
     * Applies the mute state to the player volume
     */
    private fun applyMuteState(mediaPlayer: MediaPlayer, isMuted: Boolean) {
        // Volume is set to 0 only while the player is not yet muted, and to 1 only while it is.
        // A player already in the asked state is left as it is.
        when {
            isMuted && !mediaPlayer.isMuted -> mediaPlayer.setVolume(0f, 0f)
            !isMuted && mediaPlayer.isMuted -> mediaPlayer.setVolume(1f, 1f)
        }
    }

    /*
       @return Cached Single that loads the video, recovering from forbidden errors
     */
    private fun loadVideoSingle(): Single<Video2> =
        videoRepository.loadVideo(currentVideoId)
            .onErrorResumeNext { throwable: Throwable ->
                if (isForbiddenError(throwable))
                    // A 403 is routed to recoverVideo, and every other error is passed on. cache()
                    // shares a single load, and its result or error, between loadVideo and
                    // loadVideoOrError, so StartPlayback makes one repository call.
                    videoRepository.recoverVideo(throwable).toSingle()
                else
                    Single.error(throwable)
            }
            .cache()

    /*
       @param video The loaded video
       @return Observable emitting the video presentation and bookmark state
     */
    private fun authenticateAndLoad(video: Video2): Observable<PlayerEvent> =
        authenticationPredicate.invoke()
            .flatMapObservable { isAuthenticated ->
                applyAuthenticatedVideo(video, isAuthenticated)
            }

    /*
       @param video The loaded video whose category and title update the feature context
     */
    private fun updateVideoMetadata(video: Video2) {
        // The page name is the category plus ":video", for example "news" becomes "news:video". It
        // is left unchanged when the category is null. A null title sets an empty content name.
        video.category?.let { featureContext.setPageName(it + ":video") }
        featureContext.setContentName(video.title ?: "")
        // presentationMode comes from UpdateDisplayState. The event is dispatched only in
        // FULLSCREEN.
        if (presentationMode == PlayerLocation.FULLSCREEN) {
            courier.dispatch(VideoClosedEvent)
        }
    }

    /*
       @param video The video to determine bookmark state for
       @return Observable emitting the bookmark state
     */
    private fun loadBookmarkState(video: Video2): Observable<PlayerEvent> =
        if (videoPlayerControlsConfig.savingEnabled)
            /**
             * Live detection ignores case, for example "live" or "LIVE". A failed check counts as
             * disabled and yields NOT_AVAILABLE.
             */
            videoRepository.isBookmarkingEnabled(video.streamType.equals("LIVE", ignoreCase = true))
                .onErrorReturnItem(false)
                .flatMapObservable { checkBookmarkingEnabled(video, it) }
        else Observable.just(PlayerEvent.BookmarkUpdate(BookmarkState.NOT_AVAILABLE))

    /*
       @param throwable The error that occurred while loading the video
       @return Observable emitting fallback state for continued playback
     */
    private fun fallbackToDefaultState(throwable: Throwable): Observable<PlayerEvent> =
        errorState()

    /*
       @param isBookmarkingEnabled Whether bookmarking functionality is available
       @return Observable emitting bookmark determination state
     */
    private fun checkBookmarkingEnabled(video: Video2, isBookmarkingEnabled: Boolean): Observable<PlayerEvent> =
        if (isBookmarkingEnabled) videoRepository.isBookmarked(video.id)
            .onErrorReturn { false }
            .flatMapObservable(this::toBookmarkState)
        else Observable.just(PlayerEvent.BookmarkUpdate(BookmarkState.NOT_AVAILABLE))

    /*
       @param bookmarked Whether the current video is bookmarked or not
       @return Observable emitting BookmarkUpdate with bookmark state
     */
    private fun toBookmarkState(bookmarked: Boolean): Observable<PlayerEvent> =
        Observable.just(
            PlayerEvent.BookmarkUpdate(
                if (bookmarked) BookmarkState.BOOKMARKED else BookmarkState.NOT_BOOKMARKED
            )
        )

    /*
       @return Observable emitting error states for UI recovery
     */
    private fun errorState() =
        Observable.just(PlayerEvent.MetadataUpdate(),
            PlayerEvent.BookmarkUpdate(BookmarkState.NOT_AVAILABLE))

    /**
     * The Disposable parameter exists only to fit doOnSubscribe. Dispatch happens when the
     * bookmark call is subscribed.
     */
    private fun trackAddBookmarkEvent(disposable: Disposable) {
        courier.dispatch(VideoPausedEvent)
    }

    private fun trackRemoveBookmarkEvent(disposable: Disposable) {
        courier.dispatch(VideoPlayedEvent)
    }

    /*
    *  @param video Video containing metadata and access level information
    *  @return Completable that completes when metering is resolved or immediately if not metered
    *  If the video is metered and its metering says it should be metered, the content
    *  is removed through the metering repository.
    */
    private fun resolveMeteredAccess(video: Video2): Completable {
        // Content is removed only when access is METERED and isShouldMeter is true. Missing
        // metadata or metering means nothing is removed.
        return if (video.metadata?.access == AccessLevel.METERED &&
            video.metering?.isShouldMeter == true
        ) {
            meteringRepository.removeContent(currentVideoId)
        } else {
            Completable.complete()
        }
    }

    /*
       @return Observable emitting the state after resuming playback
     */
    private fun observeCurrentState() = Observable.just(resumePlayback())

    /*
       Pauses the player if playback is not wanted.

       @return List with a PausePlayback event, or empty if playback continues
     */
    private fun buildMuteIntents(mediaPlayer: MediaPlayer) =
        if ((shouldPlay && resumeAllowed) || paused) emptyList() else {
            mediaPlayer.pause()
            // false marks the pause as not user-initiated. Nothing is paused while playback is
            // wanted and allowed, or while paused is set.
            listOf(PlayerEvent.PausePlayback(false))
        }

    /*
       @param playerEvent Event to check; an Initialize event clears the disposables
     */
    private fun releaseOnNewState(playerEvent: PlayerEvent) {
        if (playerEvent is PlayerEvent.Initialize) disposables.clear()
    }

    /*
       @param userPaused Whether pause was triggered by user action or lifecycle
       @return PausePlayback event
     */
    private fun stopPlayback(userPaused: Boolean): Observable<PlayerEvent> {
        // Only a user pause clears shouldPlay. Lifecycle pauses keep it, so returning to the
        // foreground can resume.
        shouldPlay = if (userPaused) false else shouldPlay
        getMediaPlayer()?.pauseIfPlaying()
        return Observable.just(PlayerEvent.PausePlayback(userPaused))
    }

    /*
       Starts the player and emits the bookmark state together with the retry state.

       @return Observable emitting bookmark state and RetryFromPaywall
     */
    private fun playAndLoadVideo(): Observable<PlayerEvent> {
        // The player is started before the bookmark state loads. This loadVideo call is separate
        // from the cached StartPlayback load. Bookmark errors fall back to NOT_AVAILABLE.
        getMediaPlayer()?.start()
        val bookmarkState = videoRepository.loadVideo(currentVideoId)
            .flatMapObservable(::loadBookmarkState)
            .onErrorReturnItem(PlayerEvent.BookmarkUpdate(BookmarkState.NOT_AVAILABLE))
        return Observable.merge(
            bookmarkState,
            authenticationPredicate.invoke().flatMapObservable(::buildPlayerReadyState)
        )
    }

    /*
       @return Observable loading the video state if the user is logged in, otherwise NetworkLost
     */
    private fun observeLoginState(): Observable<PlayerEvent> =
        oneIdRepository.observeIdentityState()
            .firstOrError()
            .map { state -> (state.profile as OneIdProfile).isLoggedIn }
            .flatMapObservable { loggedIn ->
                if (loggedIn) playAndLoadVideo() else justObservable(PlayerEvent.NetworkLost)
            }

    /*
       @param isAuthenticated Whether user is fully authenticated and logged in
       @return Observable emitting RetryFromPaywall
     */
    private fun buildPlayerReadyState(isAuthenticated: Boolean): Observable<PlayerEvent> {
        return Observable.just(
            PlayerEvent.RetryFromPaywall(
                playerIsReset = getMediaPlayer() == null,
                userIsFullyAuthenticated = isAuthenticated
            )
        )
    }

    /**
     * Both id and type must match. The same id with a different type counts as a new video.
     */
    private fun isSameVideo(targetId: String, targetType: String) =
        targetId == currentVideoId && targetType == currentVideoType

    private fun releasePlayerAndStop() {
        disposables.clear()
        mediaPlayerRepository.release()
    }

    private fun buildPlayerErrorState(
        targetId: String,
        throwable: Throwable
    ): PlayerEvent.PlayerException {
        // Releasing the player here is a side effect of building the event. In handlePlaybackError
        // the argument is evaluated when the error arrives, so the player is already released
        // before any retried presentation is emitted.
        mediaPlayerRepository.release()
        LogRegistry.debugSink
            .error(throwable, "Player error for id = ${targetId}, ${throwable.message}")
        val (mediaError, errorMessage) = throwable.toPlayerFailure()
        return PlayerEvent.PlayerException(mediaError, errorMessage)
    }

    /**
     * The feature context receives the video id, not the player contentId.
     */
    private fun storeVideoIdentity(targetId: String, targetType: String, params: Map<String, Any>) {
        currentVideoId = targetId
        currentVideoType = targetType
        currentVideoParams = params
        featureContext.setContentId(targetId)
    }

    private fun releasePlayer() {
        mediaPlayerRepository.release()
    }

    private fun getMediaPlayer() = mediaPlayerRepository.currentPlayer()

    /**
     * This acts only when playWhenReady differs from the stored paused flag. Each change releases
     * the player and clears subscriptions. A repeated value emits nothing.
     */
    private fun updateCastConnection(intent: PlayerIntent.CastConnectionState): Observable<PlayerEvent> =
        if (paused != intent.playWhenReady) {
            paused = intent.playWhenReady
            shouldPlay = intent.displayName
            releasePlayerAndStop()
            Observable.just(
                PlayerEvent.CastConnectionState(
                    intent.playWhenReady,
                    intent.isConnected
                )
            )
        } else Observable.empty()
}
