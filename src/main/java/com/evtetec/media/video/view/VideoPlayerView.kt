/*
 * Turns a stream of VideoPlayerViewState values into screen updates for a video player and turns
 * user input back into PlayerIntent values. Each render arrives in restoreState, which pushes a
 * control configuration into VideoPlayerControlsPresenter, branches on the player status, and then
 * updates picture-in-picture, the portrait layout, casting, the overflow sheet, snackbars and
 * overlay visibility. Input comes from presenter control events, PiP remote actions, banner clicks
 * and overflow sheet clicks, and every source ends in the private PublishSubject that
 * createIntentSources exposes. Mutable fields remember what the last render applied, so most
 * updates run only when a value changes. onBindingReady must run before the first render because
 * it sets the lateinit bindings and the presenter.
 */
package com.evtetec.media.video.view

import android.content.res.Configuration
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.Rational
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.savedstate.SavedStateRegistry
import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.evtetec.NetworkStatus
import com.evtetec.courier.EventChainNode
import com.evtetec.dtci.cuento.telx.media.events.PlayerAction
import com.evtetec.dtci.cuento.telx.media.events.PlayerInteractionEvent
import com.evtetec.extensions.isPictureInPictureSupported
import com.evtetec.extensions.isVisible
import com.evtetec.extensions.makeGone
import com.evtetec.extensions.makeInvisible
import com.evtetec.extensions.makeVisible
import com.evtetec.extensions.setTextOrHide
import com.evtetec.extensions.setVisibilityWithCallback
import com.evtetec.helper.app.StringHelper
import com.evtetec.helper.app.appendColored
import com.evtetec.helper.app.applySpanStyle
import com.evtetec.log.LogRegistry
import com.evtetec.media.common.error.MediaErrorCode
import com.evtetec.media.common.error.MediaException
import com.evtetec.media.common.player.PlayerActivity
import com.evtetec.media.common.player.PlayerErrorType
import com.evtetec.media.common.player.PlayerState
import com.evtetec.media.common.video.model.ImmersiveType
import com.evtetec.media.controls.ControlsProvider
import com.evtetec.media.controls.PlayerControlEvent
import com.evtetec.media.controls.player.PlayerControlConfiguration
import com.evtetec.media.controls.player.ShareControlState
import com.evtetec.media.player.MediaPlayer
import com.evtetec.media.player.MediaPlayerListener
import com.evtetec.media.player.common.model.displayCaption
import com.evtetec.media.player.model.StreamType
import com.evtetec.media.video.OverflowBottomSheet
import com.evtetec.media.video.OverflowSheetFactory
import com.evtetec.media.video.R
import com.evtetec.media.video.config.VideoPlayerCurrentState
import com.evtetec.media.video.config.VideoPlayerDeviceConfig
import com.evtetec.media.video.config.VideoPlayerPrismConfig
import com.evtetec.media.video.config.toControlsMode
import com.evtetec.media.video.controls.VideoPlayerControlsPresenter
import com.evtetec.media.video.databinding.ButtonCaptionBinding
import com.evtetec.media.video.databinding.FragmentVideoPlayerBinding
import com.evtetec.media.video.databinding.SeekBarPanelBinding
import com.evtetec.media.video.databinding.VideoInfoBinding
import com.evtetec.media.video.injection.VideoPlayerViewHelpers
import com.evtetec.media.video.model.PlayerLocation
import com.evtetec.media.video.model.PresentationType
import com.evtetec.media.video.model.VideoPlayerOverflowComponent
import com.evtetec.media.video.relay.RelayEventBase
import com.evtetec.media.video.telemetry.MeteringEvent
import com.evtetec.media.video.telemetry.VideoLoadedEvent
import com.evtetec.media.video.viewmodel.BookmarkState
import com.evtetec.media.video.viewmodel.CastingState
import com.evtetec.media.video.viewmodel.ContentMetadata
import com.evtetec.media.video.viewmodel.MeteringState
import com.evtetec.media.video.viewmodel.OverflowMenu
import com.evtetec.media.video.viewmodel.PictureInPictureState
import com.evtetec.media.video.viewmodel.VideoPlayerViewState
import com.evtetec.media.video.viewmodel.toControlState
import com.evtetec.mvi.view.BindingMviView
import com.evtetec.prism.card.CardUris
import com.evtetec.prism.card.ComponentAction
import com.evtetec.ui.widgets.unison.load
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import java.lang.ref.WeakReference

/**
 * MVI view that renders VideoPlayerViewState into FragmentVideoPlayerBinding and also acts as
 * MediaPlayerListener, so a ready MediaPlayer is attached to this view's surface. Interaction
 * telemetry is dispatched through courier, settings UI appears only when enableSettings is true,
 * and the overflow sheet is shown on fragmentManager.
 */
class VideoPlayerView(
    private val viewHelpers: VideoPlayerViewHelpers,
    private val videoPlayerDeviceConfig: VideoPlayerDeviceConfig,
    private val videoPlayerPrismConfig: VideoPlayerPrismConfig,
    private val connectivityService: NetworkStatus,
    private val courier: EventChainNode,
    private val enableSettings: Boolean,
    private val fragmentManager: FragmentManager,
    private val extraControlsProvider: ControlsProvider,
    savedStateRegistry: SavedStateRegistry,
    exceptionHandler: (Throwable) -> Unit
) : BindingMviView<FragmentVideoPlayerBinding, PlayerIntent, VideoPlayerViewState>(
    savedStateRegistry,
    SavedStateKeys.savedStateKey,
    exceptionHandler
), MediaPlayerListener {

    /**
     * Used by the base class to inflate the root binding, which onBindingReady and every render
     * then rely on.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> FragmentVideoPlayerBinding =
        FragmentVideoPlayerBinding::inflate

    /**
     * Observer that forwards overflow card clicks. It is kept so removeFragmentObservers can
     * detach it before a new one is attached to the same sheet.
     */
    private var androidObserver: LifecycleObserver? = null
    /**
     * Set once the surface layout listener is added so attachLayoutChangeListener adds it only one
     * time. It is never reset, so the listener stays for the life of the surface view.
     */
    private var layoutStatusListener = false
    /**
     * Last PiP state that updatePipState stored, which happens only when PiP is allowed. It stays
     * null until then, and restoreState compares against it before updatePipState replaces it.
     */
    private var pipState: PictureInPictureState? = null
    /**
     * Non-null exactly while a MediaControlReceiver is registered with the activity context, which
     * keeps registration and unregistration paired.
     */
    private var pipReceiver: MediaControlReceiver? = null
    /**
     * Casting state from the last bind. It is null before the first render, so the first
     * bindCastingState call always applies. It also decides whether auto-enter PiP is enabled on
     * layout changes.
     */
    private var castingState: CastingState? = null
    /**
     * Mirrors the activated flag on the top overlay so setTopOverlayActivated touches the view
     * only when the value flips.
     */
    private var topOverlayActivated = false
    /**
     * Views from the metadata-below layout, bound onto the same root view in onBindingReady.
     */
    private lateinit var playerControlsContentMetadataBelowBinding: VideoInfoBinding
    private lateinit var panelBinding: SeekBarPanelBinding
    private lateinit var videoPlayerControlsManager: VideoPlayerControlsPresenter
    /**
     * True when the latest render changed the controls' display state, or true when Idle or
     * Stopped set it from showControlsInitially. It is passed to attachPlayer as
     * showControlsInitially and gates onPlayerReady after playback ends.
     */
    private var initChange = false
    /**
     * True while the presentation type is PRESENTATION. It is sent along with settings toggles so
     * the consumer of the intent knows which mode the toggle came from.
     */
    private var fullscreenMode = false
    /**
     * Observer that closes the menu when the sheet reports an idle relay event. Like
     * androidObserver, it is held so it can be removed before re-attaching.
     */
    private var observer: LifecycleObserver? = null
    /**
     * Single outlet for intents from controls, PiP actions, banner clicks and playback-state
     * callbacks. Only its hidden form leaves this class.
     */
    private val subject: io.reactivex.subjects.PublishSubject<PlayerIntent> = io.reactivex.subjects.PublishSubject.create()
    /**
     * Records whether the surface's bottom is currently constrained to the top of the
     * metadata-below block. Starting at true means the first render outside fullscreen portrait
     * rewrites the constraints to the parent's bottom.
     */
    private var aboveMetadata = true
    /**
     * Overflow menu object from the last sync, compared by reference. A render that carries the
     * same instance is ignored even if the fullscreen or sharing flags changed.
     */
    private var previousOverflowMenuState: OverflowMenu = OverflowMenu()

    /**
     * The three error strings are resolved once at construction and combined by showPlayerError.
     */
    private val title = viewHelpers.stringHelper.getString(R.string.video_player_error_title)
    private val subtitle = viewHelpers.stringHelper.getString(R.string.video_player_error_message)
    private val text = viewHelpers.stringHelper.getString(R.string.video_player_error_connection)

    private val stringHelper: StringHelper
        get() = viewHelpers.stringHelper

    /**
     * Binds the metadata-below and seek-bar panel layouts onto the shared root, builds the
     * controls presenter around a VideoControlsBinder, and then starts listening to its events.
     * The subscription needs the presenter to exist, so the order matters.
     */
    override fun onBindingReady() {
        playerControlsContentMetadataBelowBinding = VideoInfoBinding.bind(binding.root)
        panelBinding = SeekBarPanelBinding.bind(binding.root)
        videoPlayerControlsManager = VideoPlayerControlsPresenter(
            VideoControlsBinder(binding, videoPlayerDeviceConfig, viewHelpers.resources),
            extraControlsProvider,
        )
        subscribeControlEvents()
    }

    /**
     * Hands the player this view's surface holder and subtitle view. If the player has an ads
     * manager, it registers the ad container, the top, footer and menu controls, and the play
     * button as obstructions over the video. It runs on every Active render and may also run after
     * playback ends.
     */
    override fun onPlayerReady(mediaPlayer: MediaPlayer) {
        mediaPlayer.setSurfaceHolder(binding.videoPlayerSurface.holder)
        mediaPlayer.setView(binding.subtitleView)
        mediaPlayer.adsManager?.addObstructions(
            binding.adContainer,
            binding.topControls.root,
            binding.footerBinding.root,
            binding.menuBinding.root,
            binding.playButton
        )
    }

    /**
     * The MVI base consumes this list. Exposing subject.hide() keeps callers from pushing their
     * own intents into the subject.
     */
    override fun createIntentSources(): List<Observable<out PlayerIntent>> {
        return listOf(subject.hide())
    }

    /**
     * Runs once per emitted state. It must follow onBindingReady because it touches lateinit
     * bindings and the presenter. Field comparisons here, such as pipState and castingState, see
     * the previous render's values because updatePipState and bindCastingState replace them
     * further down.
     */
    override fun restoreState(viewState: VideoPlayerViewState, savedState: Bundle?) {
        // Logs every rendered state at warning level, including the full data class text.
        LogRegistry.warningSink.log("Render [viewState=$viewState]")

        // Only shows the surface and switches to the playing background when the state needs the
        // surface and it is not already visible, which avoids redundant view updates.
        if (viewState.showSurfaceView && !binding.videoPlayerSurface.isVisible) {
            binding.videoPlayerSurface.makeVisible()
            binding.artworkContainer.setBackgroundColor(
                ContextCompat.getColor(viewHelpers.activityHelper.context, R.color.video_player_background)
            )
        }

        // The stored pipState still holds the previous render here. The condition is true when the
        // displayed flag changed to false. On the first render the stored state is null, and null
        // differs from false, so the orientation is also reset on a first render without PiP.
        if ((pipState?.isDisplayed != viewState.pipState.isDisplayed) && !viewState.pipState.isDisplayed) {
            // PiP mode has been closed, so switch the view orientation back to the device's current orientation.
            videoPlayerDeviceConfig.setOrientation(if (viewHelpers.activityHelper.isLandscape()) Configuration.ORIENTATION_LANDSCAPE else Configuration.ORIENTATION_PORTRAIT)
        }

        // Reads the display state before and after updateState. For example, moving from
        // non-presentation to presentation makes initChange true, which later asks attachPlayer to
        // show the controls at once.
        val previousDisplayState = videoPlayerControlsManager.getCurrentState().config.displayState
        videoPlayerControlsManager.updateState(viewState.buildPlayerConfig())
        initChange = previousDisplayState != videoPlayerControlsManager.getCurrentState().config.displayState
        fullscreenMode = viewState.displayState.presentationType == PresentationType.PRESENTATION

        // Metadata and status handling run only while the lifecycle is active. Otherwise the only
        // possible step is dropping the surface for an idle player.
        if (viewState.isLifecycleActive) {
            bindContentMetadata(
                title = viewState.contentMetadata.title,
                tags = viewState.contentMetadata.tags,
                logoUrl = viewState.contentMetadata.logoUrl
            )
            // Progress is refreshed on every active render, whatever the player status.
            videoPlayerControlsManager.updateProgress()

            // Each player status picks one handler. Prepared and PlaybackEnded attach the player,
            // Active also attaches the surface, Idle asks for playback to start, and Error shows
            // either a thumbnail or an error message.
            when (val status = viewState.playerStatus) {
                PlayerState.Idle -> onPlaybackCleared()
                is PlayerState.Prepared -> updatePlaybackReady(status.mediaPlayer, status.playWhenReady, shouldShowAdsUi(viewState))
                is PlayerState.Active -> bindPlayerState(status.mediaPlayer, viewState)
                is PlayerState.Error -> showPlayerError(status, viewState.contentMetadata.thumbnailUrl, viewState.pipState.isDisplayed)
                is PlayerState.PlaybackEnded -> updatePlayerBinding(status.mediaPlayer, shouldShowAdsUi(viewState))
                // Stopped shows the controls and resets initChange from the configuration without
                // attaching a player or starting playback.
                PlayerState.Stopped -> {
                    videoPlayerControlsManager.showControls()
                    initChange = videoPlayerPrismConfig.showControlsInitially
                }
            }
        } else {
            // Used when inactive, idle and not needing a surface: the surface is made gone and the
            // idle background color is applied.
            if (viewState.playerStatus == PlayerState.Idle && !viewState.showSurfaceView) {
                binding.videoPlayerSurface.makeGone()
                binding.artworkContainer.setBackgroundColor(
                    ContextCompat.getColor(viewHelpers.activityHelper.context, R.color.video_player_background_idle)
                )
            }
        }

        // These steps run for every render, active or not. isPipActive is computed first because
        // hiding the overlay depends on it.
        val isPipActive = updatePipState(viewState.pipState, viewState.aspectRatio)
        updateFullscreenLayout(viewState)
        bindCastingState(viewState.castingState, viewState.contentMetadata.thumbnailUrl)
        syncOverflowFragment(viewState)
        // A pending toast is shown once per render that carries it. showMessage then reports
        // MessageShown.
        viewState.toastMessage?.let { message -> showMessage(message) }
        // Overlay controls are hidden while PiP is active or the state asks for no overlay.
        hideControlsOverlay(isPipActive || !viewState.isOverlayVisible)
        setTopOverlayActivated(viewState.containerTapForwardEnabled)
    }

    /**
     * Disposes the presenter and unregisters the PiP receiver. Both are reused by later renders
     * only after onBindingReady and PiP registration run again.
     */
    override fun onViewStopped() {
        videoPlayerControlsManager.dispose()
        releasePipReceiver()
    }

    /**
     * Every presenter action goes through handleControlEvent. Errors are logged, and because
     * subscribeBy ends the stream on error, control events stop arriving after one.
     */
    private fun subscribeControlEvents() {
        addDisposable(
            videoPlayerControlsManager.actions().subscribeBy(
                onError = { LogRegistry.debugSink.error(it, "Error From ControlEvents") },
                onNext = { handleControlEvent(it) },
            )
        )
    }

    /**
     * Added lazily from updatePipState so auto-enter PiP bounds are tracked only once PiP becomes
     * relevant.
     */
    private fun attachLayoutChangeListener() {
        if (!layoutStatusListener) {
            binding.videoPlayerSurface.addOnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                onLayoutChanged(view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
            }
            layoutStatusListener = true
        }
    }

    private fun onLayoutChanged(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Acts only when the bounds actually moved. It passes the surface's on-screen visible
        // rectangle as the auto-enter PiP source, and turns auto-enter off while casting because
        // the second argument is false only when isCasting is true.
        if (left != oldLeft || right != oldRight || top != oldTop || bottom != oldBottom) {
            val rect = Rect()
            view.getGlobalVisibleRect(rect)
            viewHelpers.activityHelper.setAutoEnterPipParams(rect, castingState?.isCasting != true)
        }
    }

    /**
     * Maps each control event to at most one side effect, mostly a PlayerIntent on the subject. It
     * then always calls trackControlEvent, so telemetry runs even for events that produce no
     * intent.
     */
    private fun handleControlEvent(event: PlayerControlEvent) {
        when (event) {
            is PlayerControlEvent.ToggleSettings -> subject.onNext(PlayerIntent.ToggleSettings(event.visible, fullscreenMode))
            is PlayerControlEvent.ClosedCaptionChanged -> subject.onNext(PlayerIntent.ClosedCaptionChanged(event.activated))
            is PlayerControlEvent.PlayerException -> subject.onNext(buildException(event))
            PlayerControlEvent.Back -> subject.onNext(PlayerIntent.Back)
            PlayerControlEvent.Retry -> subject.onNext(PlayerIntent.Retry)
            is PlayerControlEvent.Replay -> subject.onNext(PlayerIntent.Replay(event.fromUser))
            is PlayerControlEvent.TogglePresentationMode -> subject.onNext(PlayerIntent.TogglePresentationMode)
            // Exit closes the activity directly instead of emitting an intent. Tracking afterwards
            // still dispatches the exit and VideoLoadedEvent.
            PlayerControlEvent.Exit -> viewHelpers.activityHelper.close()
            is PlayerControlEvent.Play -> subject.apply {
                if (event.fromUser) onNext(PlayerIntent.Resume)
                onNext(PlayerIntent.PlayRequested)
                updatePipActions(MediaControlAction.PAUSE, pipState)
            }
            is PlayerControlEvent.Bookmark -> subject.onNext(bookmarkResult(event.bookmarked))
            PlayerControlEvent.Share -> subject.onNext(PlayerIntent.Share)
            is PlayerControlEvent.AdPlayback -> subject.onNext(PlayerIntent.AdPlayback(event.adPlaying))
            is PlayerControlEvent.Pause -> subject.apply {
                if (event.fromUser) onNext(PlayerIntent.Pause)
                updatePipActions(MediaControlAction.PLAY, pipState)
            }
            PlayerControlEvent.Next -> subject.onNext(PlayerIntent.Next)
            PlayerControlEvent.Previous -> subject.onNext(PlayerIntent.Previous)
            is PlayerControlEvent.Overflow -> subject.onNext(PlayerIntent.ToggleOverflowMenu(true))
            is PlayerControlEvent.ToggleMute -> subject.onNext(PlayerIntent.ToggleMuteAudio(event.muted))
            is PlayerControlEvent.LearnMore -> subject.onNext(PlayerIntent.LearnMore(event.url))
            is PlayerControlEvent.AspectRatioChanged -> subject.onNext(PlayerIntent.AspectRatioChange(event.ratio))
            PlayerControlEvent.Close -> subject.onNext(PlayerIntent.Close)
            // These events produce no intent here. Several of them, such as FastForward, Rewind,
            // Seek and Cast, are still tracked by trackControlEvent.
            PlayerControlEvent.ControlsShown,
            PlayerControlEvent.FastForward,
            PlayerControlEvent.Rewind,
            PlayerControlEvent.ControlsHidden,
            PlayerControlEvent.Seek,
            PlayerControlEvent.SeekStarted,
            PlayerControlEvent.Cast,
            PlayerControlEvent.SeekCompleted -> Unit
        }

        trackControlEvent(event)
    }

    /**
     * Inverts the current state into the action to take. Bookmarked gives DeleteBookmark and not
     * bookmarked gives Bookmark, and showSnackBar defaults to false for control-bar taps.
     */
    private fun bookmarkResult(isBookmarked: Boolean, showSnackBar: Boolean = false): PlayerIntent {
        return if (isBookmarked) PlayerIntent.DeleteBookmark(showSnackBar) else PlayerIntent.Bookmark(showSnackBar)
    }

    /**
     * Maps each card click on the sheet to an intent through result() and ties the forwarding to
     * the sheet's lifecycle. The returned observer is stored so it can be removed later.
     */
    private fun observeCardEvents(fragment: OverflowBottomSheet): LifecycleEventObserver {
        return fragment.observeItemClicks().map { cardAction -> cardAction.result() }.observeIntents(fragment.lifecycle)
    }

    /**
     * Chooses the intent by the card's URI. Add bookmark, share and PiP are tracked first, while
     * removing a bookmark is not tracked. Any other URI yields PlayerIntent.Idle.
     */
    private fun ComponentAction.result(): PlayerIntent {
        return when (uri) {
            CardUris.addBookmarkUri -> {
                trackPlayerInteraction(PlayerAction.BOOKMARK)
                bookmarkResult(isBookmarked = false, showSnackBar = true)
            }

            CardUris.removeBookmarkUri -> {
                bookmarkResult(isBookmarked = true, showSnackBar = true)
            }

            CardUris.shareUri -> {
                trackPlayerInteraction(PlayerAction.SHARE)
                PlayerIntent.Share
            }

            CardUris.enterPipUri -> {
                trackPlayerInteraction(PlayerAction.PIP)
                PlayerIntent.TogglePictureInPictureMode(true)
            }

            else -> PlayerIntent.Idle
        }
    }

    /**
     * Offers add or remove depending on the bookmark state. Any other state, such as
     * NOT_AVAILABLE, leaves the item out.
     */
    private fun createOverflowComponentBookmarkOrNull(viewState: VideoPlayerViewState, id: String): VideoPlayerOverflowComponent? {
        return when (viewState.bookmarkState) {
            BookmarkState.NOT_BOOKMARKED ->
                VideoPlayerOverflowComponent(id, CardUris.addBookmarkUri, R.string.video_player_overflow_bookmark, R.drawable.ic_overflow_bookmark)
            BookmarkState.BOOKMARKED ->
                VideoPlayerOverflowComponent(id, CardUris.removeBookmarkUri, R.string.video_player_overflow_remove_bookmark, R.drawable.ic_overflow_remove_bookmark)
            else -> null
        }
    }

    /**
     * Share is shown only when sharing is enabled and the content has a non-empty canonical URL.
     */
    private fun ContentMetadata.getShareDisplayState(sharingEnabled: Boolean): ShareControlState =
        if (!sharingEnabled || canonicalUrl.isNullOrEmpty()) ShareControlState.HIDE
        else ShareControlState.SHOW

    private fun createOverflowComponentDetailShareOrNull(viewState: VideoPlayerViewState, id: String): VideoPlayerOverflowComponent? {
        return if (viewState.sharingEnabled) {
            VideoPlayerOverflowComponent(id, CardUris.shareUri, R.string.video_player_overflow_share, R.drawable.ic_overflow_share)
        } else {
            null
        }
    }

    /**
     * The PiP item is offered only when not casting and when PiP is both enabled in state and
     * supported by the device.
     */
    private fun createOverFlowComponentPictureInPictureOrNull(viewState: VideoPlayerViewState, id: String): VideoPlayerOverflowComponent? {
        return if (!viewState.castingState.isCasting && viewState.pipState.isPictureInPictureAllowed()) {
            VideoPlayerOverflowComponent(id, CardUris.enterPipUri, R.string.video_player_overflow_picture_in_picture, R.drawable.ic_overflow_picture_in_picture)
        } else {
            null
        }
    }

    /**
     * Item ids come from each builder's position before filtering. For example, with no bookmark
     * but sharing and PiP available, the list holds ids "1" and "2", so ids are not contiguous and
     * stay tied to item type.
     */
    @Suppress("MaxLineLength")
    private fun buildOverflowComponents(viewState: VideoPlayerViewState): List<VideoPlayerOverflowComponent> =
        sequenceOf(
            ::createOverflowComponentBookmarkOrNull,
            ::createOverflowComponentDetailShareOrNull,
            ::createOverFlowComponentPictureInPictureOrNull,
        ).mapIndexed { index, createDetailFunction -> createDetailFunction(viewState, index.toString()) }
            .filterNotNull()
            .toList()

    /**
     * The metadata-below block appears only for fullscreen origin on a portrait phone, outside
     * presentation mode and outside PiP. The surface's bottom constraint switches to match, and
     * aboveMetadata skips reassigning layoutParams when the constraint is already right.
     */
    private fun updateFullscreenLayout(viewState: VideoPlayerViewState) {
        if (viewState.origin == PlayerLocation.FULLSCREEN && videoPlayerDeviceConfig.isPortraitPhone() &&
            viewState.displayState.presentationType == PresentationType.NON_PRESENTATION && !viewState.pipState.isDisplayed
        ) {
            playerControlsContentMetadataBelowBinding.contentMetadataBelowGroup.makeVisible()

            if (aboveMetadata.not()) {
                // The surface's bottom moves to the top of the metadata block, and bottomToBottom
                // is unset so the two constraints do not compete.
                val lp = binding.videoPlayerSurface.layoutParams as ConstraintLayout.LayoutParams
                lp.bottomToTop = binding.contentMetadataBelow.id
                lp.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                binding.videoPlayerSurface.layoutParams = lp

                aboveMetadata = true
            }
        } else {
            playerControlsContentMetadataBelowBinding.contentMetadataBelowGroup.makeGone()

            if (aboveMetadata) {
                // With the block gone, the surface's bottom is pinned to the parent instead.
                val lp = binding.videoPlayerSurface.layoutParams as ConstraintLayout.LayoutParams
                lp.bottomToTop = ConstraintLayout.LayoutParams.UNSET
                lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                binding.videoPlayerSurface.layoutParams = lp

                aboveMetadata = false
            }
        }
    }

    /**
     * Converts the view state into the presenter's input. supportResume is true if any of these
     * holds: casting, playback ended, tap-forwarding enabled, or an immersive type other than
     * NONE. skipSeconds comes from the prism config rather than the state.
     */
    private fun VideoPlayerViewState.buildPlayerConfig(): VideoPlayerCurrentState {
        val playerControlConfig = PlayerControlConfiguration(
            displayState = displayState.presentationType.toControlsMode(),
            isSubtitlesVisible = closedCaptionsActivated,
            skipSeconds = videoPlayerPrismConfig.skipAmountSeconds,
            bookmarkState = bookmarkState.toControlState(),
            shareState = contentMetadata.getShareDisplayState(sharingEnabled),
            showPlayPause = transportControls.isPlayPauseVisible,
            showSeek = transportControls.isSeekBarVisible,
            showMute = muteViewState.isMuted,
            showMinimize = pipState.isDisplayed,
            supportPictureInPicture = isOverlayVisible,
            supportResume = castingState.isCasting || playerStatus is PlayerState.PlaybackEnded || containerTapForwardEnabled || hasCastSession(),
            supportAccessibility = accessibilityEnabled,
            supportVolumeGesture = containerTapForwardEnabled,
        )
        // Active, Prepared and PlaybackEnded all count as playing for the controls. Idle, Stopped
        // and Error do not.
        val isPlaying = playerStatus is PlayerState.Active || playerStatus is PlayerState.Prepared || playerStatus is PlayerState.PlaybackEnded
        return VideoPlayerCurrentState(
            id = videoId,
            type = streamType,
            origin = origin,
            immersiveType = immersiveType,
            config = playerControlConfig,
            isPlaying = isPlaying,
            playerStatus = playerStatus,
            enableSettings = this@VideoPlayerView.enableSettings,
            showOverflow = isOverflowMenuEnabled(),
            mutedVisibility = muteViewState.isVisible,
            castingAvailable = castingState.isAvailable,
            skipStepVisibility = displayState.isSkipStepVisible,
            ffVisibility = transportControls.isFastForwardVisible,
            rrVisibility = transportControls.isRewindVisible,
            casterVisibility = transportControls.isCastVisible
        )
    }

    /**
     * Sets the PiP aspect ratio on every render when PiP is allowed and a ratio exists. Receiver
     * and state work happen only on the first allowed render or when the displayed flag flips.
     * Otherwise it returns the raw displayed flag, and on a flip it returns displayed combined
     * with canEnterPictureInPicture.
     */
    private fun updatePipState(pipState: PictureInPictureState, pipAspectRatio: Rational?): Boolean {
        if (pipState.isPictureInPictureAllowed() && pipAspectRatio != null) {
            viewHelpers.activityHelper.setPictureInPictureAspectRatio(pipAspectRatio)
        }

        var pipActive = pipState.isDisplayed
        if (pipState.isPictureInPictureAllowed() && (this.pipState == null || this.pipState?.isDisplayed != pipState.isDisplayed)) {
            this.pipState = pipState
            attachLayoutChangeListener()
            // canEnterPictureInPicture has side effects. When it returns false it emits an intent
            // to leave PiP and shows a message, so it is evaluated only when displayed is true.
            pipActive = pipState.isDisplayed && canEnterPictureInPicture()
            if (pipActive) {
                registerPipActionReceiver()
            } else {
                releasePipReceiver()
            }
        }
        return pipActive
    }

    /**
     * Requires both the state's enabled flag and device support from the root view's context.
     */
    private fun PictureInPictureState.isPictureInPictureAllowed(): Boolean =
        this.isEnabled && binding.root.context.isPictureInPictureSupported()

    /**
     * The menu counts as enabled only if its flag is set and at least one item could appear:
     * bookmark available, sharing enabled, or PiP allowed.
     */
    private fun VideoPlayerViewState.isOverflowMenuEnabled(): Boolean {
        return overflowMenu.isEnabled &&
                (bookmarkState != BookmarkState.NOT_AVAILABLE || sharingEnabled || pipState.isPictureInPictureAllowed())
    }

    /**
     * Any immersive type other than NONE counts as a cast session for supportResume.
     */
    private fun VideoPlayerViewState.hasCastSession(): Boolean = immersiveType != ImmersiveType.NONE

    /**
     * Registers at most one receiver and routes its actions to handlePipAction. A second call
     * while registered does nothing.
     */
    private fun registerPipActionReceiver() {
        if (pipReceiver == null) {
            val pipReceiver = MediaControlReceiver(onReceive = this::handlePipAction).also { receiver ->
                registerMediaControlReceiver(receiver, viewHelpers.activityHelper.context)
            }
            this.pipReceiver = pipReceiver
        }
    }

    /**
     * Safe to call repeatedly: it unregisters only a receiver that is present, then clears the
     * field.
     */
    private fun releasePipReceiver() {
        pipReceiver?.let { receiver ->
            viewHelpers.activityHelper.context.unregisterReceiver(receiver)
            pipReceiver = null
        }
    }

    /**
     * Buttons in the PiP window are tracked and then sent as Resume or Pause. Unlike the
     * control-bar path, they do not update the PiP actions here.
     */
    private fun handlePipAction(action: MediaControlAction) {
        when (action) {
            MediaControlAction.PLAY -> {
                trackPlayerInteraction(PlayerAction.PLAY)
                subject.onNext(PlayerIntent.Resume)
            }
            MediaControlAction.PAUSE -> {
                trackPlayerInteraction(PlayerAction.PAUSE)
                subject.onNext(PlayerIntent.Pause)
            }
        }
    }

    /**
     * RemoteAction needs API 26 or later, so older devices skip this. The single action is the
     * button to show, such as PAUSE while playing, and it replaces any existing PiP actions.
     */
    private fun updatePipActions(action: MediaControlAction, pipState: PictureInPictureState?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && pipState != null && pipState.isPictureInPictureAllowed()) {
            val actions = listOf(createPipRemoteAction(action, binding.root.context))
            viewHelpers.activityHelper.setPictureInPictureActions(actions)
        }
    }

    /**
     * Acts only when a different overflow menu instance arrives and the menu is enabled. The sheet
     * is found by tag, so a sheet restored by the fragment manager is reused instead of
     * duplicated.
     */
    private fun syncOverflowFragment(viewState: VideoPlayerViewState) {
        if (viewState.overflowMenu !== previousOverflowMenuState && viewState.isOverflowMenuEnabled()) {
            previousOverflowMenuState = viewState.overflowMenu
            val overflowFragment = fragmentManager.findFragmentByTag("TAG_OVERFLOW_FRAGMENT") as? OverflowBottomSheet

            if (viewState.overflowMenu.isDisplayed) {
                showOverflowMenu(overflowFragment, viewState)
            } else {
                // Observers are detached before dismissing so a closing sheet cannot emit more
                // intents.
                overflowFragment?.removeFragmentObservers()
                overflowFragment?.dismiss()
            }
        }
    }

    /**
     * Reuses an existing sheet if found. The components only go into a newly created one, so a
     * reused sheet keeps its original items. Old observers are removed before new ones attach to
     * avoid duplicate intents, and show is skipped if the sheet is already added.
     */
    private fun showOverflowMenu(overflowFragmentFromFragmentManager: OverflowBottomSheet?, viewState: VideoPlayerViewState) {
        val components = buildOverflowComponents(viewState)
        val dialogFragment = overflowFragmentFromFragmentManager
            ?: OverflowSheetFactory.newInstance(viewState.contentMetadata.title, viewState.contentMetadata.tags, components)

        dialogFragment.removeFragmentObservers()
        // Attach new observers for the fragment events
        observer = observeRelayEvents(dialogFragment)
        androidObserver = observeCardEvents(dialogFragment)

        if (!dialogFragment.isAdded) {
            dialogFragment.show(fragmentManager, "TAG_OVERFLOW_FRAGMENT")
        }
    }

    /**
     * Removes both stored observers from this fragment's lifecycle. The fields keep their
     * references until the next showOverflowMenu replaces them.
     */
    private fun Fragment.removeFragmentObservers() {
        observer?.let { lifecycle.removeObserver(it) }
        androidObserver?.let { lifecycle.removeObserver(it) }
    }

    /**
     * Only Idle relay events pass, and each one becomes a request to close the overflow menu.
     */
    private fun observeRelayEvents(fragment: OverflowBottomSheet): LifecycleEventObserver {
        return fragment.observeActions().filter {
            it is RelayEventBase.Idle
        }.map {
            PlayerIntent.ToggleOverflowMenu(false)
        }.observeIntents(fragment.lifecycle)
    }

    /**
     * Shows the snackbar and then sends MessageShown straight to processIntent instead of through
     * the subject.
     */
    private fun showMessage(message: String) {
        viewHelpers.snackBarHelper.showSnackBar(binding.root, message)
        processIntent(PlayerIntent.MessageShown)
    }

    /**
     * Feeds the presenter and the metadata-below views. Title and tags hide when setTextOrHide
     * hides them, and an empty logo URL hides the logo instead of loading.
     */
    private fun bindContentMetadata(title: String, tags: String, logoUrl: String) {
        videoPlayerControlsManager.setMetadata(title, tags, logoUrl)

        playerControlsContentMetadataBelowBinding.apply {
            bottomMetadataTitle.setTextOrHide(title)
            bottomMetadataTags.setTextOrHide(tags)
        }
        if (logoUrl.isEmpty()) {
            playerControlsContentMetadataBelowBinding.bottomMetadataLogo.makeGone()
        } else {
            playerControlsContentMetadataBelowBinding.bottomMetadataLogo.load(logoUrl)
            playerControlsContentMetadataBelowBinding.bottomMetadataLogo.makeVisible()
        }
    }

    /**
     * Runs on every Active render. It shows the surface, attaches the player with the current
     * initChange, attaches the surface and ad obstructions, and updates the banner, thumbnail,
     * settings and playing state. It ends by setting the PiP button to the opposite of the
     * player's current state.
     */
    private fun bindPlayerState(player: MediaPlayer, viewState: VideoPlayerViewState) {
        binding.videoPlayerSurface.makeVisible()
        binding.artworkContainer.setBackgroundColor(
            ContextCompat.getColor(viewHelpers.activityHelper.context, R.color.video_player_background)
        )
        bindPlayerToControls(player, shouldShowAdsUi(viewState), initChange)
        onPlayerReady(player)
        bindBanner(viewState)
        // Passing false hides the casting thumbnail whenever playback is active on this surface.
        binding.thumbnailBinding.root.setVisibilityWithCallback(false)
        binding.bannerCard.makeGone()

        // The settings panel is bound only when this view was created with settings enabled.
        if (enableSettings) {
            bindSettingsPanel(player, viewState)
        }
        updateControlsForPlayback(viewState)

        when {
            player.isPlaying -> updatePipActions(MediaControlAction.PAUSE, viewState.pipState)
            else -> updatePipActions(MediaControlAction.PLAY, viewState.pipState)
        }
    }

    /**
     * Authorization errors show only the thumbnail. Other errors pick a message: the connection
     * text for CONNECTION, the short title in PiP, and otherwise title and subtitle joined by a
     * space. A non-empty code is prefixed with the error-code label, and an empty code yields an
     * empty string.
     */
    private fun showPlayerError(errorStatus: PlayerState.Error, thumbnailUrl: String, isDisplayedPipMode: Boolean) {
        when (errorStatus.playerErrorType) {
            PlayerErrorType.AUTHORIZATION -> {
                videoPlayerControlsManager.setThumbnailUrl(thumbnailUrl)
            }

            else -> {
                val errorMessage = when {
                    errorStatus.playerErrorType == PlayerErrorType.CONNECTION -> text
                    isDisplayedPipMode -> title
                    else -> "$title $subtitle"
                }

                val errorCode = if (errorStatus.code.isNotEmpty()) {
                    "${viewHelpers.stringHelper.getString(R.string.video_player_error_code)} ${errorStatus.code}"
                } else {
                    ""
                }
                videoPlayerControlsManager.showError(errorMessage, errorCode)
            }
        }
    }

    /**
     * Prepared attaches the player using the current initChange. When the state says
     * play-when-ready, it also asks to resume.
     */
    private fun updatePlaybackReady(player: MediaPlayer, playWhenReady: Boolean, shouldShowAdsUi: Boolean) {
        bindPlayerToControls(player, shouldShowAdsUi, initChange)
        if (playWhenReady) subject.onNext(PlayerIntent.Resume)
    }

    /**
     * Idle shows the controls and requests playback, passing this view as the container inside a
     * WeakReference. initChange is then reset so the next attach follows the configured initial
     * visibility.
     */
    private fun onPlaybackCleared() {
        videoPlayerControlsManager.showControls()
        subject.onNext(PlayerIntent.StartPlayback(container = WeakReference(this)))

        initChange = videoPlayerPrismConfig.showControlsInitially
    }

    /**
     * Used after playback ends. It attaches without showing controls initially, and re-attaches
     * the surface only when this render did not change the display state. The loading indicator is
     * shown even with a null player.
     */
    private fun updatePlayerBinding(mediaPlayer: MediaPlayer?, shouldShowAdsUi: Boolean) {
        if (mediaPlayer != null) {
            bindPlayerToControls(mediaPlayer, shouldShowAdsUi)
            if (initChange.not()) {
                onPlayerReady(mediaPlayer)
            }
        }
        videoPlayerControlsManager.showLoading()
    }

    private fun bindPlayerToControls(player: MediaPlayer, shouldShowAdsUi: Boolean, showControlsInitially: Boolean = false) {
        videoPlayerControlsManager.attachPlayer(player, showControlsInitially, shouldShowAdsUi)
    }

    private fun updateControlsForPlayback(viewState: VideoPlayerViewState) {
        videoPlayerControlsManager.setPlaying(shouldShowAdsUi(viewState))
    }

    /**
     * The ads UI needs all three: an ad is playing, PiP is not displayed, and the stream is
     * ON_DEMAND.
     */
    private fun shouldShowAdsUi(viewState: VideoPlayerViewState): Boolean {
        return viewState.isAdPlaying && !viewState.pipState.isDisplayed && viewState.streamType == StreamType.ON_DEMAND
    }

    /**
     * The settings overlay and the footer are mutually exclusive. Settings buttons are filled only
     * once the player reports tracks, so an open panel may show no items before tracks load.
     */
    private fun bindSettingsPanel(player: MediaPlayer, viewState: VideoPlayerViewState) {
        when {
            viewState.settings.isVisible() -> {
                binding.overlayBinding.root.makeVisible()
                binding.footerBinding.root.makeGone()
                // Update settings buttons if the tracks have been loaded
                if (player.tracks != null) bindSettingsControls(viewState)
            }
            else -> {
                binding.footerBinding.root.makeVisible()
                binding.overlayBinding.root.makeGone()
            }
        }
    }

    /**
     * makeInvisible keeps the controls' layout space, so hiding and showing does not move the
     * surrounding views.
     */
    private fun hideControlsOverlay(hidden: Boolean) {
        if (hidden) {
            binding.topControls.root.makeInvisible()
            binding.footerBinding.root.makeInvisible()
            binding.menuBinding.root.makeInvisible()
        } else {
            binding.topControls.root.makeVisible()
            binding.footerBinding.root.makeVisible()
            binding.menuBinding.root.makeVisible()
        }
    }

    /**
     * Returns early when nothing changed, so the activated state is written only on a flip.
     */
    private fun setTopOverlayActivated(hasPersistentControlTopOverlay: Boolean) {
        if (topOverlayActivated == hasPersistentControlTopOverlay) {
            return
        }
        topOverlayActivated = hasPersistentControlTopOverlay
        binding.topControls.topOverlay.isActivated = hasPersistentControlTopOverlay
    }

    /**
     * Adds or updates one row per available track type, with audio first and subtitles second. The
     * subtitle row's divider is hidden, and a missing track leaves any earlier row in place.
     */
    private fun bindSettingsControls(viewState: VideoPlayerViewState) {
        val settingsView = binding.overlayBinding.settingsControls

        viewState.settings.audioTrack?.let { audioTrack ->
            val view = getOrInflateSettingsItem(settingsView, R.string.video_player_settings_audio, R.id.settings_audio)
            view.actionButton.text = audioTrack.displayCaption(viewHelpers.resources)
        }

        viewState.settings.subtitleTrack?.let { subtitleTrack ->
            val view = getOrInflateSettingsItem(settingsView, R.string.video_player_settings_subtitles, R.id.settings_subtitles)
            view.actionButton.text = subtitleTrack.displayCaption(viewHelpers.resources)
            view.dividerView.makeGone()
        }
    }

    /**
     * Looks for an existing row by id, so repeated renders update one row instead of adding more.
     * Otherwise it inflates a row, gives it that id and title, and appends it to the layout.
     */
    private fun getOrInflateSettingsItem(layout: LinearLayout, @StringRes titleRes: Int, @IdRes id: Int): ButtonCaptionBinding {
        return layout.findViewById<View?>(id)?.let { view ->
            ButtonCaptionBinding.bind(view)
        } ?: ButtonCaptionBinding.inflate(LayoutInflater.from(layout.context), layout, false).apply {
            root.id = id
            captionText.text = viewHelpers.stringHelper.getString(titleRes)
            layout.addView(root)
        }
    }

    /**
     * Telemetry only. Play, pause and replay are tracked only when they come from the user, while
     * fast-forward, rewind, seek, cast and overflow are always tracked.
     */
    private fun trackControlEvent(event: PlayerControlEvent) {
        when (event) {
            is PlayerControlEvent.Play -> if (event.fromUser) trackPlayerInteraction(PlayerAction.PLAY)
            is PlayerControlEvent.Pause -> if (event.fromUser) trackPlayerInteraction(PlayerAction.PAUSE)
            PlayerControlEvent.FastForward -> trackPlayerInteraction(PlayerAction.FAST_FORWARD)
            PlayerControlEvent.Rewind -> trackPlayerInteraction(PlayerAction.REWIND)
            PlayerControlEvent.Seek -> trackPlayerInteraction(PlayerAction.SEEK)
            is PlayerControlEvent.ClosedCaptionChanged -> onClosedCaptionChanged(event)
            PlayerControlEvent.Retry -> trackPlayerInteraction(PlayerAction.RETRY)
            is PlayerControlEvent.Replay -> if (event.fromUser) trackPlayerInteraction(PlayerAction.REPLAY)
            is PlayerControlEvent.TogglePresentationMode -> handleMinimizeChange(event)
            PlayerControlEvent.Exit -> onExitClicked()
            PlayerControlEvent.Next -> trackPlayerInteraction(PlayerAction.NEXT)
            PlayerControlEvent.Previous -> trackPlayerInteraction(PlayerAction.PREVIOUS)
            is PlayerControlEvent.LearnMore -> trackPlayerInteraction(PlayerAction.LEARN_MORE)
            is PlayerControlEvent.ToggleMute -> handleMuteChange(event)
            PlayerControlEvent.Cast -> trackPlayerInteraction(PlayerAction.CAST)
            PlayerControlEvent.Overflow -> trackPlayerInteraction(PlayerAction.OVERFLOW)
            is PlayerControlEvent.AdPlayback,
            is PlayerControlEvent.Bookmark,
            PlayerControlEvent.ControlsShown,
            PlayerControlEvent.Back,
            is PlayerControlEvent.PlayerException,
            PlayerControlEvent.ControlsHidden,
            PlayerControlEvent.Share,
            PlayerControlEvent.SeekStarted,
            PlayerControlEvent.SeekCompleted,
            is PlayerControlEvent.AspectRatioChanged,
            is PlayerControlEvent.ToggleSettings,
            PlayerControlEvent.Close -> Unit
        }
    }

    private fun handleMuteChange(event: PlayerControlEvent.ToggleMute) {
        trackPlayerInteraction(if (event.muted) PlayerAction.MUTE else PlayerAction.UNMUTE)
    }

    private fun handleMinimizeChange(event: PlayerControlEvent.TogglePresentationMode) {
        trackPlayerInteraction(if (event.activated) PlayerAction.MINIMIZE else PlayerAction.MAXIMIZE)
    }

    private fun onClosedCaptionChanged(event: PlayerControlEvent.ClosedCaptionChanged) {
        trackPlayerInteraction(if (event.activated) PlayerAction.CLOSED_CAPTION_ON else PlayerAction.CLOSED_CAPTION_OFF)
    }

    /**
     * Tracks the exit and then dispatches VideoLoadedEvent on the same courier.
     */
    private fun onExitClicked() {
        trackPlayerInteraction(PlayerAction.EXIT)
        courier.dispatch(VideoLoadedEvent)
    }

    /**
     * Each tracked action becomes one PlayerInteractionEvent on the courier.
     */
    private fun trackPlayerInteraction(playerInteractionType: PlayerAction) {
        courier.dispatch(PlayerInteractionEvent(playerInteractionType))
    }

    /**
     * For a metered state it sets the banner text and fades the change in. The card is shown, and
     * Show is reported for Disabled, only if the card is not already on screen. Other states hide
     * the card. The click listeners are reattached on every call so they capture the latest
     * states.
     */
    private fun bindBanner(viewState: VideoPlayerViewState) {
        val bannerState = viewState.bannerState
        if (bannerState is MeteringState.Metered) {
            // Set the banner text with the correct count of remaining views
            val bannerText = when (bannerState) {
                is MeteringState.Metered.ContentMetering -> buildBannerText(bannerState.remaining)
                is MeteringState.Metered.Disabled -> buildDefaultBannerText()
            }
            binding.commonInfoBinding.subtitleText.text = bannerText
            TransitionManager.beginDelayedTransition(binding.root, Fade())
            if (!binding.bannerCard.isShown) {
                showBannerCard(bannerState)
            }
        } else {
            binding.bannerCard.makeGone()
        }
        binding.commonInfoBinding.infoIcon.setOnClickListener {
            onBannerButtonClick(bannerState)
        }
        binding.bannerCard.setOnClickListener {
            onBannerCardClick(bannerState, viewState)
        }
    }

    /**
     * Builds the metered text: the start string, then the plural for remaining with remaining as
     * both quantity and format argument, then the end string, then the action in the action color.
     * With remaining set to 3, only the appended plural text between previousIndex and the new
     * length is bold.
     */
    private fun buildBannerText(remaining: Int): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder(stringHelper.getString(R.string.video_player_banner_metered_start))
            .applySpanStyle()
        val spanStyle = StyleSpan(Typeface.BOLD)
        val previousIndex = spannableStringBuilder.length
        spannableStringBuilder.append(stringHelper.getPluralString(R.plurals.video_player_banner_remaining, remaining, remaining))

        spannableStringBuilder.setSpan(spanStyle, previousIndex, spannableStringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        return spannableStringBuilder
            .applySpanStyle()
            .append(stringHelper.getString(R.string.video_player_banner_metered_end))
            .applySpanStyle()
            .appendColored(viewHelpers.colorHelper.getColor(R.color.video_player_banner_action), stringHelper.getString(R.string.video_player_banner_metered_action))
    }

    /**
     * Builds the default text followed by the colored default action.
     */
    private fun buildDefaultBannerText(): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder(stringHelper.getString(R.string.video_player_banner_default))
            .applySpanStyle().applySpanStyle()
        return spannableStringBuilder
            .appendColored(viewHelpers.colorHelper.getColor(R.color.video_player_banner_action), stringHelper.getString(R.string.video_player_banner_default_action))
    }

    /**
     * Only the Disabled metered state reports the Show metering event. ContentMetering shows the
     * card silently.
     */
    private fun showBannerCard(state: MeteringState) {
        binding.bannerCard.makeVisible()
        if (state is MeteringState.Metered.Disabled) {
            courier.dispatch(MeteringEvent.Show)
        }
    }

    /**
     * The info icon reports Upgrade for the Disabled state, and in every case asks to dismiss the
     * banner.
     */
    private fun onBannerButtonClick(bannerState: MeteringState) {
        if (bannerState is MeteringState.Metered.Disabled) {
            courier.dispatch(MeteringEvent.Upgrade)
        }
        subject.onNext(PlayerIntent.DismissBanner(bannerState))
    }

    /**
     * A card tap reports Banner for the Disabled state, and in every case requests the generic
     * paywall for the current video id.
     */
    private fun onBannerCardClick(bannerState: MeteringState, viewState: VideoPlayerViewState) {
        if (bannerState is MeteringState.Metered.Disabled) {
            courier.dispatch(MeteringEvent.Banner)
        }
        subject.onNext(PlayerIntent.TriggerGenericPaywall(viewState.videoId))
    }

    /**
     * PiP counts as possible only when the context is a PlayerActivity whose task is active; any
     * other context gives false. On false it sends an intent to turn PiP off and shows the
     * unavailable message.
     */
    private fun canEnterPictureInPicture(): Boolean {
        val wasWindowed = (viewHelpers.activityHelper.context as? PlayerActivity)?.isTaskActive() ?: false
        if (!wasWindowed) {
            subject.onNext(PlayerIntent.TogglePictureInPictureMode(false))
            showMessage(viewHelpers.stringHelper.getString(R.string.video_player_pip_unavailable))
        }
        return wasWindowed
    }

    /**
     * Skips work when the state equals the last bound one. The field starts null, so the first
     * call always binds, and it is stored at the end.
     */
    private fun bindCastingState(castingState: CastingState, thumbnailUrl: String) {
        if (castingState == this.castingState) {
            // The casting state doesn't need to be rebound
            return
        }
        videoPlayerControlsManager.setThumbnailVisible(
            thumbnailUrl = thumbnailUrl,
            isVisible = castingState.isCasting,
        )
        binding.thumbnailBinding.root.setVisibilityWithCallback(castingState.isCasting)
        binding.thumbnailBinding.thumbnailBackground.setVisibilityWithCallback(castingState.isCasting)

        // Casting shows the connected icon and a title with the device display name. Otherwise the
        // title is cleared and the plain cast icon returns.
        if (castingState.isCasting) {
            binding.titleText.text = viewHelpers.stringHelper.getString(R.string.video_player_casting_to, castingState.displayName)
            binding.footerBinding.castIcon.setImageDrawable(
                ContextCompat.getDrawable(viewHelpers.activityHelper.context, R.drawable.ic_cast_connected)
            )
        } else {
            binding.titleText.text = ""
            binding.footerBinding.castIcon.setImageDrawable(
                ContextCompat.getDrawable(viewHelpers.activityHelper.context, R.drawable.ic_cast)
            )
        }
        this.castingState = castingState
    }

    /**
     * When the device is offline, the error is rebuilt with the NETWORK_CONNECTION code while
     * keeping its component, feature, severity, message and cause. When online, the original
     * exception passes through unchanged.
     */
    private fun buildException(playerException: PlayerControlEvent.PlayerException): PlayerIntent.PlayerException {
        return if (!connectivityService.isConnected()) {
            PlayerIntent.PlayerException(
                MediaException(
                    MediaErrorCode.NETWORK_CONNECTION,
                    playerException.mediaException.component,
                    playerException.mediaException.feature,
                    playerException.mediaException.severity,
                    playerException.mediaException.message,
                    playerException.mediaException.cause
                )
            )
        } else {
            PlayerIntent.PlayerException(playerException.mediaException)
        }
    }
}
