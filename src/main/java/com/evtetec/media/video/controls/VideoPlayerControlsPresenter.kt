/*
 * Owns the on-screen video controls and turns their events into one stream of PlayerControlEvent.
 * Each state passed to updateState is compared with the stored one: a change to any field that
 * shapes the controls tears down the OverlayController and builds a new one through the
 * configurer, while a change to the bookmark state alone only updates the stored state.
 * Subscriptions to the controls live in one CompositeDisposable that is cleared on each rebuild.
 * The relay behind actions() is never cleared, so anyone subscribed to actions() keeps receiving
 * events across rebuilds.
 */
package com.evtetec.media.video.controls

import com.evtetec.media.controls.ActiveVideoControlComposite
import com.evtetec.media.controls.ControlsProvider
import com.evtetec.media.controls.PlayerControlEvent
import com.evtetec.media.controls.overlay.OverlayController
import com.evtetec.media.player.MediaPlayer
import com.evtetec.media.video.config.VideoPlayerCurrentState
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

class VideoPlayerControlsPresenter internal constructor(
    private val videoPlayerControlsConfigurer: VideoPlayerControlsConfigurer,
    private val extraControlsProvider: ControlsProvider
) {

    /**
     * Starts from a default state; from then on only updateState replaces it.
     */
    var currentState: VideoPlayerCurrentState = VideoPlayerCurrentState()
        private set

    /**
     * Replaced on each rebuild, so the setters and show methods below always act on the controller
     * built last.
     */
    private var controlComposite: OverlayController
    /**
     * Holds the tap and control-event subscriptions of the current controller only; dispose()
     * clears it.
     */
    private val disposables = CompositeDisposable()
    /**
     * Shared by every controller this presenter builds, which is why it is not disposed when
     * controls are rebuilt.
     */
    private val actionRelay: PublishSubject<PlayerControlEvent> = PublishSubject.create()

    /**
     * Kotlin runs property initializers and init blocks in source order, so disposables above must
     * already exist when bindControls adds to it.
     */
    init {
        controlComposite = bindControls(currentState)
    }

    private fun bindControls(
        videoPlayerCurrentState: VideoPlayerCurrentState
    ): OverlayController {

        val composite = videoPlayerControlsConfigurer.createControlComposite(
            videoPlayerCurrentState
        )

        val controller = OverlayController(
            controlsProvider = composite,
            playerControlConfiguration = videoPlayerCurrentState.playerControlConfiguration,
            extraControlsProvider = extraControlsProvider
        )

        // The tap listener is bound to the composite's parent view, so it has to be bound again
        // for every new composite.
        bindTapListener(videoPlayerCurrentState.playerControlConfiguration.tapForwardEnabled, composite)

        controller.controlEvents()
            .subscribe { emitControlAction(it) }
            .addTo(disposables)

        return controller
    }

    private fun emitControlAction(controlEvent: PlayerControlEvent) {
        actionRelay.onNext(controlEvent)
    }

    /**
     * A disabled flag or a null parent view leaves the view without a listener.
     */
    private fun bindTapListener(isTapEnabled: Boolean, controlComposite: ActiveVideoControlComposite) {
        if (isTapEnabled) {
            controlComposite.getControlsParentView()
                ?.clicks()
                ?.subscribe { emitTapAction(it) }?.addTo(disposables)
        }
    }

    /**
     * The click's Unit value is ignored, and every tap is reported as Collapse.
     */
    private fun emitTapAction(unit: Unit) {
        actionRelay.onNext(PlayerControlEvent.Collapse)
    }

    /**
     * Looks only at the bookmark state; updateState checks it after hasControlsChanged has
     * returned false.
     */
    private fun hasPlaybackChanged(
        newState: VideoPlayerCurrentState,
        storedState: VideoPlayerCurrentState
    ) = newState.playerControlConfiguration.playerBookmarkState != storedState.playerControlConfiguration.playerBookmarkState

    /**
     * The bookmark state is left out on purpose, so progress updates alone never cause a rebuild.
     */
    private fun hasControlsChanged(
        newState: VideoPlayerCurrentState,
        storedState: VideoPlayerCurrentState
    ) = newState.mediaId != storedState.mediaId
            || newState.streamType != storedState.streamType
            || newState.origin != storedState.origin
            || newState.immersiveType != storedState.immersiveType
            || newState.playerControlConfiguration.displayState != storedState.playerControlConfiguration.displayState
            || newState.playerActive != storedState.playerActive
            || newState.playerStatus != storedState.playerStatus
            || newState.playerControlConfiguration.isInPipMode != storedState.playerControlConfiguration.isInPipMode
            || newState.playerControlConfiguration.isOverlayVisible != storedState.playerControlConfiguration.isOverlayVisible
            || newState.playerControlConfiguration.skipNextEnabled != storedState.playerControlConfiguration.skipNextEnabled
            || newState.playerControlConfiguration.skipPreviousEnabled != storedState.playerControlConfiguration.skipPreviousEnabled
            || newState.playerControlConfiguration.accessibilityEnabled != storedState.playerControlConfiguration.accessibilityEnabled
            || newState.playerControlConfiguration.tapForwardEnabled != storedState.playerControlConfiguration.tapForwardEnabled

    /**
     * The old controls are paused and released and their subscriptions cleared before the new ones
     * bind, so events from the old composite stop reaching actionRelay.
     */
    private fun rebuildControls(videoPlayerCurrentState: VideoPlayerCurrentState) {
        controlComposite.pauseControls()
        dispose()
        controlComposite = bindControls(videoPlayerCurrentState)
    }

    fun setPlaying(isPlaying: Boolean) = controlComposite.setPlaying(isPlaying)

    fun setThumbnailUrl(thumbnailUrl: String) = controlComposite.showThumbnailOnly(thumbnailUrl)

    /**
     * The accessibility flag comes from the stored state, so updateState must run before this call
     * to pass an up-to-date value.
     */
    fun attachPlayer(mediaPlayer: MediaPlayer, showControlsInitially: Boolean, shouldShowAdsUi: Boolean) {
        controlComposite.attachPlayer(
            mediaPlayer,
            showControlsInitially,
            currentState.playerControlConfiguration.accessibilityEnabled,
            shouldShowAdsUi
        )
    }

    fun dispose() {
        controlComposite.release()
        disposables.clear()
    }

    /**
     * Hides the subject type, so callers can subscribe but cannot push events.
     */
    fun actions(): Observable<PlayerControlEvent> = actionRelay.hide()

    fun showControls() = controlComposite.showProgress()

    fun showLoading() = controlComposite.showFullControls()

    fun showError(errorMessage: String, errorCode: String) =
        controlComposite.showError(errorMessage, errorCode)

    fun setMetadata(title: String, tags: String, logoUrl: String) =
        controlComposite.bindMetadata(title, tags, logoUrl)

    /**
     * Example: if only isOverlayVisible differs, the controls are rebuilt and the whole new state
     * is stored, including its bookmark. If only the bookmark differs, the stored state keeps its
     * other fields and takes just the new bookmark. If both checks are false, nothing changes.
     */
    fun updateState(currentState: VideoPlayerCurrentState) {
        if (hasControlsChanged(currentState, this.currentState)) {
            rebuildControls(currentState)
            this.currentState = currentState

        } else if (hasPlaybackChanged(currentState, this.currentState)) {
            val storedState = this.currentState
            val playerControlConfiguration = storedState.playerControlConfiguration.copy(
                playerBookmarkState = currentState.playerControlConfiguration.playerBookmarkState
            )

            this.currentState = storedState.copy(playerControlConfiguration = playerControlConfiguration)
        }
    }

    fun setThumbnailVisible(thumbnailUrl: String, show: Boolean) =
        controlComposite.setThumbnail(thumbnailUrl, show)

    fun updateProgress() = controlComposite.setBookmarkState(
        currentState.playerControlConfiguration.playerBookmarkState
    )
}
