/*
 * Builds playback controls from whichever views the composite supplies, sorts them into role-based
 * lists, and starts or stops them from one reactive visibility state machine. Taps on the
 * controls' parent view, events from every ControlEventSource and self-fed Info events are merged.
 * reduceEvent folds them into a ControlState, stateForEvent turns that into timed OverlayState
 * emissions, and applyVisibilityState applies those on the main thread. attachPlayer attaches the
 * controls and either pins the overlay showing (persistent configuration) or subscribes the
 * stream. showError and showThumbnailOnly turn off interaction and reset, and release disposes
 * every control and the subscription.
 */
package com.evtetec.media.controls.overlay

import android.content.Context
import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.evtetec.extensions.makeGone
import com.evtetec.extensions.makeInvisible
import com.evtetec.extensions.makeVisible
import com.evtetec.extensions.setTextAndVisibility
import com.evtetec.extensions.setVisibilityWithCallback
import com.evtetec.extensions.setVisibleOrInvisible
import com.evtetec.log.LogRegistry
import com.evtetec.media.controls.ActiveVideoControlComposite
import com.evtetec.media.controls.ControlEventSource
import com.evtetec.media.controls.ControlState
import com.evtetec.media.controls.ControlsProvider
import com.evtetec.media.controls.ControllerBase
import com.evtetec.media.controls.PlayerControlEvent
import com.evtetec.media.controls.R
import com.evtetec.media.controls.player.BookmarkState
import com.evtetec.media.controls.player.DisplayState
import com.evtetec.media.controls.player.PlayerControlConfiguration
import com.evtetec.media.controls.shared.AdIndicatorControl
import com.evtetec.media.controls.shared.AdTextControl
import com.evtetec.media.controls.shared.BookmarkControl
import com.evtetec.media.controls.shared.BufferingControl
import com.evtetec.media.controls.shared.CaptionsControl
import com.evtetec.media.controls.shared.ExitControl
import com.evtetec.media.controls.shared.MuteControl
import com.evtetec.media.controls.shared.OverflowMenuControl
import com.evtetec.media.controls.shared.PresentationControl
import com.evtetec.media.controls.shared.ReplayControl
import com.evtetec.media.controls.shared.RetryControl
import com.evtetec.media.controls.shared.SettingsControl
import com.evtetec.media.controls.shared.ShareControl
import com.evtetec.media.controls.shared.SkipButtonControl
import com.evtetec.media.controls.shared.SkipControl
import com.evtetec.media.controls.shared.video.PlayPauseControls
import com.evtetec.media.controls.shared.video.SeekBarControls
import com.evtetec.media.controls.shared.video.VideoAspectControls
import com.evtetec.media.player.MediaPlayer
import com.evtetec.ui.widgets.unison.loadUrl
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * extraControlsProvider is read only during init; its controls are appended after the built-in
 * ones.
 */
class OverlayController(
        private val activeComposite: ActiveVideoControlComposite,
        private val playerConfiguration: PlayerControlConfiguration,
        extraControlsProvider: ControlsProvider) {
    /**
     * Every control built in init, in construction order; the lists below are filtered views of
     * it, fixed at construction.
     */
    private val allControls: List<ControllerBase>
    /**
     * Everything except the ad indicator and ad text; showControls starts these and hideControls
     * stops them.
     */
    private val visibleControls: List<ControllerBase>
    /**
     * The only controls showAdLayout leaves running while an ad is playing.
     */
    private val primaryControls: List<ControllerBase>
    /**
     * Toggled together by setProgressVisibility; ExitControl also belongs to primaryControls and
     * quickControls, so several paths start and stop it.
     */
    private val progressControls: List<ControllerBase>
    private val overlayControls: List<ControllerBase>
    /**
     * Started again by reset and by setThumbnail(show = true), after other paths may have stopped
     * them.
     */
    private val quickControls: List<ExitControl>
    /**
     * Holds only the visibility subscription; cleared before each resubscribe and on release.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Makes attachPlayer a no-op once controls are attached; reset clears it so a later
     * attachPlayer attaches again.
     */
    private var attached: Boolean = false
    /**
     * When false, the visibility stream still reduces events, but its states are filtered out
     * before reaching the views.
     */
    private var interactive: Boolean = true
    /**
     * Last state applied to the views; updateAdVisibility reads it to decide whether to stop the
     * exit controls.
     */
    private var visibilityState: OverlayState = OverlayState.HIDING
    /**
     * Starts true until attachPlayer or setPlaying sets it; reduceEvent and subscribeVisibility
     * read it to pick ad-flavoured states.
     */
    private var adPlaying: Boolean = true
    /**
     * Set by Pause and cleared by Play inside reduceEvent; while true, Back and Info choose
     * persistent states without auto-hide.
     */
    private var persistVisible: Boolean = false
    /**
     * Copied from attachPlayer only on the non-persistent path; when set, the initial state is
     * HIDE and a tap from hidden shows persistently.
     */
    private var accessibilityEnabled: Boolean = false

    init {
        // Each control is added only when its views are non-null, so layouts without a view simply
        // lack that control.
        val controls = mutableListOf<ControllerBase>()

        activeComposite.presentationImageView?.also {
            controls += PresentationControl(it, playerConfiguration.displayState == DisplayState.PRESENTATION)
        }

        val settingsView = activeComposite.settingsView
        val settingsCloseButton = activeComposite.settingsCloseView
        // Settings needs both the panel and its close button; either one alone adds nothing.
        if (settingsView != null && settingsCloseButton != null) {
            controls += SettingsControl(settingsView, settingsCloseButton)
        }

        activeComposite.muteImageView?.also { controls += MuteControl(it, playerConfiguration.isMuted) }
        activeComposite.overflowMenuImageView?.also { controls += OverflowMenuControl(it) }
        activeComposite.captionView?.also { controls += CaptionsControl(it, playerConfiguration.closedCaptionsActivated) }
        activeComposite.loadingView?.also { controls += BufferingControl(it) }
        activeComposite.errorReplayView?.also { controls += RetryControl(it) }
        activeComposite.exitControlView?.also { controls += ExitControl(it) }

        val bookmarkContainer = activeComposite.bookmarkContainer
        val bookmarkImageView = activeComposite.bookmarkImageView
        val bookmarkLoadingView = activeComposite.bookmarkLoading

        // All three bookmark views must exist; the starting state comes from the configuration.
        if (bookmarkContainer != null && bookmarkImageView != null && bookmarkLoadingView != null) {
            controls += BookmarkControl(
                    bookmarkContainer,
                    bookmarkImageView,
                    bookmarkLoadingView,
                    playerConfiguration.playerBookmarkState)
        }

        activeComposite.playPauseImageView?.also { controls += PlayPauseControls(it) }
        activeComposite.adIndicatorView?.also {
            controls += AdIndicatorControl(
                    it,
                    activeComposite.adCountdownTimerView,
                    activeComposite.adControlsBackground)
        }

        activeComposite.replayIcon?.also { controls += ReplayControl(it) }

        val fastForwardView = activeComposite.fastForwardView
        val rewindView = activeComposite.rewindView
        // Fast forward and rewind form one control, so both views are required.
        if (fastForwardView != null && rewindView != null) {
            controls += SkipControl(fastForwardView, rewindView, playerConfiguration.skipAmountSeconds)
        }

        val expandableTravelSeekBar = activeComposite.expandableTravelSeekBar
        val currentTimeTextView = activeComposite.currentTimeTextView
        val remainingTimeTextView = activeComposite.remainingTimeTextView
        val liveIndicator = activeComposite.liveIndicator
        val liveTextView = activeComposite.liveTextView

        // All five views are required; if any is null, no seek bar control exists and
        // showSeekingLayout stops every event source.
        if (expandableTravelSeekBar != null && currentTimeTextView != null && remainingTimeTextView != null && liveIndicator != null && liveTextView != null) {
            controls += SeekBarControls(
                    expandableTravelSeekBar,
                    currentTimeTextView,
                    remainingTimeTextView,
                    liveIndicator,
                    liveTextView)
        }

        activeComposite.surfaceView?.also { controls += VideoAspectControls(it) }
        activeComposite.shareVideoView?.also { controls += ShareControl(it, playerConfiguration.shareControlState) }

        val skipNextView = activeComposite.skipNextView
        // Added only when the view exists and the configuration enables it.
        if (skipNextView != null && playerConfiguration.skipNextEnabled) {
            controls += SkipButtonControl(skipNextView, PlayerControlEvent.SeekEnd)
        }

        val skipPreviousView = activeComposite.skipPreviousView
        if (skipPreviousView != null && playerConfiguration.skipPreviousEnabled) {
            controls += SkipButtonControl(skipPreviousView, PlayerControlEvent.Cast)
        }

        val learnMoreView = activeComposite.learnMoreView
        // Added only outside picture-in-picture mode and while the configuration says the overlay
        // is visible.
        if (learnMoreView != null && !playerConfiguration.isInPipMode && playerConfiguration.isOverlayVisible) {
            controls += AdTextControl(learnMoreView)
        }

        // Extra controls join allControls and visibleControls, and a narrower list only if they
        // are instances of one of the filtered types.
        controls += extraControlsProvider.getControls(activeComposite)

        //Lock in the list...
        allControls = controls
        // Ad controls are excluded, so general show and hide never touch them; updateAdVisibility
        // drives them through overlayControls.
        visibleControls = allControls.filter { it !is AdIndicatorControl && it !is AdTextControl }
        primaryControls = allControls.filter {
            it is AdIndicatorControl || it is CaptionsControl || it is ExitControl ||
                    it is PlayPauseControls || it is PresentationControl || it is MuteControl || it is AdTextControl
        }
        // Buffering and exit only; a control can sit in several lists and then be started or
        // stopped by each of those paths.
        progressControls = allControls.filter { it is BufferingControl || it is ExitControl }
        overlayControls = allControls.filter { it is AdIndicatorControl || it is AdTextControl }
        quickControls = allControls.filterIsInstance<ExitControl>()
    }

    /**
     * An empty URL shows the fallback at once; otherwise the image loads and a failure shows the
     * fallback through onThumbnailError.
     */
    private fun loadThumbnail(thumbnailUrl: String) {
        if (thumbnailUrl.isEmpty()) {
            activeComposite.thumbnailFallBack?.makeVisible()
        } else {
            activeComposite.thumbnailImage?.also {
                it.loadUrl(
                        thumbnailUrl,
                        onFailure = ::onThumbnailError)
            }
        }
    }

    /**
     * Failure callback for loadUrl; the error itself is ignored.
     */
    private fun onThumbnailError(@Suppress("UNUSED_PARAMETER") error: Throwable?) {
        activeComposite.thumbnailFallBack?.makeVisible()
    }

    /**
     * Runs inside switchMap, so a newer ControlState cancels any pending timer from an older one.
     * For example, HIDE_BUFFERING hides after 500 ms, but an event within that window drops the
     * timer.
     */
    private fun stateForEvent(
            event: ControlState,
            toggleControlsSubject: PublishSubject<PlayerControlEvent.Info>): Observable<OverlayState> {
        return when (event) {
            ControlState.HIDE -> Observable.just(OverlayState.HIDING)
            // The 500 ms delay lets a short buffering dismissal pass without the overlay hiding.
            ControlState.HIDE_BUFFERING -> Observable.timer(500L, TimeUnit.MILLISECONDS).map { OverlayState.HIDING }
            ControlState.HIDE_SEEKING -> Observable.just(OverlayState.SEEKING)
            ControlState.SHOW_PERSIST_AD -> Observable.just(OverlayState.AD_PLAYING)
            ControlState.SHOW_PERSIST -> Observable.just(OverlayState.SHOWING)
            // Emits SHOWING at once and HIDING after 5 s, unless a newer state cancels it first.
            ControlState.SHOW_TEMPORARY -> scheduleAutoHide(toggleControlsSubject, OverlayState.SHOWING)
            ControlState.SHOW_TEMPORARY_AD -> scheduleAutoHide(toggleControlsSubject, OverlayState.AD_PLAYING)
        }
    }

    // Reduces the next control state from the previous one and an incoming player event.
    private fun reduceEvent(previousState: ControlState, playerControlEvent: PlayerControlEvent): ControlState {
        // Snapshot of adPlaying, read once so every branch for this event sees the same value.
        val isInAd = adPlaying
        val nextState = when (playerControlEvent) {
            // With persistVisible set (paused), Back pins the controls; otherwise they auto-hide.
            PlayerControlEvent.Back -> when (persistVisible) {
                true -> ControlState.SHOW_PERSIST
                false -> ControlState.SHOW_TEMPORARY
            }
            is PlayerControlEvent.Play ->  {
                // Resuming drops the pause pin before deciding whether the overlay changes.
                persistVisible = false
                temporaryIfNotPersistent(isInAd, previousState, playerControlEvent)
            }
            is PlayerControlEvent.Pause -> {
                // Pausing pins the controls until the next Play.
                persistVisible = true
                when (isInAd) {
                    true -> ControlState.SHOW_PERSIST_AD
                    false -> ControlState.SHOW_PERSIST
                }
            }
            // Info is the tap toggle; persistedEvent picks show or hide from the current state.
            PlayerControlEvent.Info -> persistedEvent(isInAd, previousState)
            PlayerControlEvent.Dismiss -> ControlState.HIDE_BUFFERING
            is PlayerControlEvent.AdPlayback -> when (playerControlEvent.adPlaying && isInAd) {
                true -> ControlState.SHOW_TEMPORARY_AD
                false -> ControlState.HIDE
            }
            PlayerControlEvent.Rewind -> ControlState.SHOW_TEMPORARY
            PlayerControlEvent.Restart -> ControlState.SHOW_TEMPORARY
            // Stop and SeekStarted both enter the seeking layout.
            PlayerControlEvent.Stop -> ControlState.HIDE_SEEKING
            PlayerControlEvent.SeekStarted -> ControlState.HIDE_SEEKING
            else -> previousState
        }
        return nextState
    }

    /**
     * A Play event changes the state only when it comes from the user or the controls were pinned.
     * Otherwise the state stays as it was. For example, a non-user Play from HIDE stays HIDE,
     * while SHOW_PERSIST becomes SHOW_TEMPORARY and so starts the 5 s countdown.
     */
    private fun temporaryIfNotPersistent(
            isInAd: Boolean,
            previousState: ControlState,
            playEvent: PlayerControlEvent.Play): ControlState {
        return if (playEvent.fromUser ||
                previousState == ControlState.SHOW_PERSIST ||
                previousState == ControlState.SHOW_PERSIST_AD) {
            when (isInAd) {
                true -> ControlState.SHOW_TEMPORARY_AD
                false -> ControlState.SHOW_TEMPORARY
            }
        } else {
            previousState
        }
    }

    /**
     * Sets the top container's accessibility description from describeState; it stays null when
     * there is no view or context.
     */
    private fun updateContentDescription(controlVisibilityState: OverlayState) {
        val view = activeComposite.topControlViewsContainer
        view?.contentDescription = view?.context?.let {
            describeState(controlVisibilityState, it)
        }
    }

    /**
     * Records the state, applies shared views, then runs the layout for that state. Only SHOWING
     * makes the background, metadata and cast name visible.
     */
    private fun applyVisibilityState(controlVisibilityState: OverlayState, persistExitButton: Boolean) {
        visibilityState = controlVisibilityState
        // The fade transition must begin before the visibility changes below so that those changes
        // are animated.
        activeComposite.parentContainer?.also { TransitionManager.beginDelayedTransition(it, Fade()) }

        val visible = controlVisibilityState == OverlayState.SHOWING

        activeComposite.controlsBackground?.setVisibleOrInvisible(visible)
        activeComposite.metadataContainerView?.setVisibleOrInvisible(visible)
        activeComposite.castDisplayNameTextView?.setVisibilityWithCallback(visible)

        when (controlVisibilityState) {
            OverlayState.HIDING -> hideControls(persistExitButton)
            OverlayState.SHOWING -> showControls()
            OverlayState.SEEKING -> showSeekingLayout()
            OverlayState.AD_PLAYING -> showAdLayout()
        }
    }


    // Emits the given state, then hides after a delay and feeds a toggle event back into the stream.
    private fun scheduleAutoHide(
            toggleControlsSubject: PublishSubject<PlayerControlEvent.Info>,
            stateToShow: OverlayState): Observable<OverlayState> {
        // startWith emits stateToShow first. After 5 s, HIDING is emitted and Info is pushed back
        // into the merged stream. From SHOW_TEMPORARY that Info reduces to HIDE, so the
        // ControlState matches the hidden overlay and the next tap shows it again.
        return Observable.timer(5L, TimeUnit.SECONDS)
                .map { OverlayState.HIDING }
                .doOnNext {
                    toggleControlsSubject.onNext(PlayerControlEvent.Info)
                }
                .startWith(stateToShow)
    }

    /**
     * Clears any earlier subscription, chooses a starting ControlState and subscribes a new
     * visibility stream.
     */
    private fun subscribeVisibility(mediaPlayer: MediaPlayer?, showControlsInitially: Boolean) {
        disposables.clear()
        // True only for a non-null player that is not playing; a null player takes the else
        // branch. For example, reset passes null and false, which gives HIDE.
        val initialVisibilityEvent = if (mediaPlayer?.isPlaying == false) {
            // Starting paused pins the controls, matching what a Pause event would do.
            persistVisible = true

            when {
                adPlaying -> ControlState.SHOW_PERSIST_AD
                accessibilityEnabled -> ControlState.HIDE
                else -> ControlState.SHOW_PERSIST
            }
        } else {
            when {
                showControlsInitially && adPlaying -> ControlState.SHOW_TEMPORARY_AD
                accessibilityEnabled -> ControlState.HIDE
                showControlsInitially -> ControlState.SHOW_TEMPORARY
                else -> ControlState.HIDE
            }
        }

        // The interactive filter is checked per emission, so changing the flag later takes effect
        // without resubscribing.
        val stateChangeStream = createVisibilityStream(initialVisibilityEvent)
                .filter { interactive }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // adPlaying is passed as persistExitButton, so the exit control stays running
                    // when the overlay hides during an ad.
                    applyVisibilityState(it, adPlaying)
                    updateContentDescription(it)
                }, {
                    // After an error the stream terminates and no further states are applied until
                    // subscribeVisibility runs again.
                    LogRegistry.debugSink.logThrowable(it)
                })

        stateChangeStream.addTo(disposables)
    }

    /**
     * Starts or stops the ad overlay controls. When ads stop and the overlay is not showing, the
     * exit controls are stopped as well.
     */
    private fun updateAdVisibility(show: Boolean) {
        overlayControls.forEach { if (show) it.start() else it.stop() }
        if (!show && visibilityState != OverlayState.SHOWING) {
            allControls.filterIsInstance<ExitControl>()
                    .forEach { it.stop() }
        }
    }

    /**
     * Handles a tap. From a hidden state it shows, preferring an ad variant, then persistence,
     * then accessibility, which also gives SHOW_PERSIST. Seeking and a pinned ad stay as they are,
     * and any other shown state hides. For example, with accessibility on and no ad or pin, HIDE
     * gives SHOW_PERSIST, so there is no auto-hide.
     */
    private fun persistedEvent(
            isInAd: Boolean,
            currentState: ControlState): ControlState {
        return when (currentState) {
            ControlState.HIDE,
            ControlState.HIDE_BUFFERING -> when {
                isInAd && persistVisible -> ControlState.SHOW_PERSIST_AD
                isInAd -> ControlState.SHOW_TEMPORARY_AD
                persistVisible -> ControlState.SHOW_PERSIST
                accessibilityEnabled -> ControlState.SHOW_PERSIST
                else -> ControlState.SHOW_TEMPORARY
            }
            ControlState.HIDE_SEEKING -> ControlState.HIDE_SEEKING
            ControlState.SHOW_PERSIST_AD -> ControlState.SHOW_PERSIST_AD
            else -> ControlState.HIDE
        }
    }

    private fun setProgressVisibility(show: Boolean) {
        progressControls.forEach {
            if (show) it.start() else it.stop()
        }
    }

    /**
     * Stops progress and ad controls, hides the playback container and restarts the exit controls.
     * It then clears attached and resubscribes with the HIDE starting state; callers set
     * interactive false first, so those states are filtered.
     */
    private fun reset() {
        setProgressVisibility(false)
        activeComposite.playbackControlViewsContainer?.makeInvisible()
        updateAdVisibility(false)
        quickControls.forEach(ExitControl::start)
        attached = false
        subscribeVisibility(null, false)
    }

    /**
     * Only SHOWING and HIDING have announced strings.
     */
    private fun describeState(state: OverlayState, context: Context): String {
        return when (state) {
            OverlayState.SHOWING -> context.getString(R.string.showing_custom_controls)
            OverlayState.HIDING -> context.getString(R.string.hiding_custom_controls)
            OverlayState.SEEKING -> ""
            OverlayState.AD_PLAYING -> ""
        }
    }

    /**
     * A new subject is created per stream, so auto-hide Info events reach only this subscription.
     * Taps on the parent view become Info events. mergeDelayError keeps the other controls' events
     * flowing if one source errors. scan emits the initial state first, so it is applied
     * immediately. distinctUntilChanged drops repeats, such as SEEKING re-emitted when Info keeps
     * HIDE_SEEKING.
     */
    private fun createVisibilityStream(initialVisibilityEvent: ControlState): Observable<OverlayState> {
        val toggleControlsSubject: PublishSubject<PlayerControlEvent.Info> = PublishSubject.create()
        val viewProvidedEvent = activeComposite.controlsParentView?.clicks()?.map { PlayerControlEvent.Info }
                ?: Observable.empty<PlayerControlEvent.Info>()
        return Observable.merge(
                toggleControlsSubject,
                viewProvidedEvent,
                Observable.mergeDelayError(allControls.filterIsInstance<ControlEventSource>().map { it.events() }))
                .scan(initialVisibilityEvent, ::reduceEvent)
                .switchMap { stateForEvent(it, toggleControlsSubject) }
                .distinctUntilChanged()
    }

    /**
     * Hides the chrome, disposes every control, ends the visibility subscription and stops the ad
     * controls; attached is left as it was.
     */
    fun release() {
        activeComposite.errorContainerView?.makeInvisible()
        activeComposite.controlsBackground?.makeInvisible()
        activeComposite.castDisplayNameTextView?.makeGone()
        setProgressVisibility(false)
        activeComposite.exitControlView?.makeGone()
        activeComposite.metadataContainerView?.makeInvisible()

        allControls.forEach(ControllerBase::dispose)

        disposables.clear()
        updateAdVisibility(false)
    }

    /**
     * Stops every control, including those that are not event sources.
     */
    fun pauseControls() {
        allControls.forEach(ControllerBase::stop)
    }

    /**
     * Stops only the event-source controls in visibleControls; with persistExitButton set, exit
     * controls keep running.
     */
    fun hideControls(persistExitButton: Boolean) {
        visibleControls
                .filterIsInstance<ControlEventSource>()
                .run { if (persistExitButton) filterNot { it is ExitControl } else this }
                .forEach { it.stop() }
    }

    /**
     * Stops all event sources first so that only the primary ones are running afterwards.
     */
    fun showAdLayout() {
        allControls.filterIsInstance<ControlEventSource>()
                .forEach { it.stop() }
        primaryControls.filterIsInstance<ControlEventSource>()
                .forEach { it.start() }
    }

    /**
     * Leaves any seek bar control running and stops every other event source; nothing is started
     * here.
     */
    fun showSeekingLayout() {
        allControls.filterIsInstance<ControlEventSource>()
                .filterNot { it is SeekBarControls }
                .forEach { it.stop() }
    }

    /**
     * Clears any error view before starting buffering and exit.
     */
    fun showProgress() {
        activeComposite.errorContainerView?.makeInvisible()
        setProgressVisibility(true)
    }

    /**
     * Stops every event source, then starts all except the seek, transport, skip and ad controls.
     */
    fun showFullControls() {
        allControls.filterIsInstance<ControlEventSource>()
                .forEach { it.stop() }
        allControls.filterIsInstance<ControlEventSource>()
                .filter {
                    it !is SeekBarControls &&
                            it !is PlayPauseControls &&
                            it !is SkipControl &&
                            it !is SkipButtonControl &&
                            it !is AdIndicatorControl &&
                            it !is AdTextControl
                }
                .forEach { it.start() }
        // The first ReplayControl is started directly, whether or not it is an event source.
        allControls.find { it is ReplayControl }?.start()
    }

    fun showError(errorMessage: String, errorCode: String) {
        // Cleared before reset, so the stream reset creates applies nothing.
        interactive = false

        activeComposite.errorContainerView?.makeVisible()
        reset()
        // An empty message or code hides its text view instead of showing blank text.
        if (errorMessage.isNotEmpty()) {
            activeComposite.errorMessageTextView?.text = errorMessage
            activeComposite.errorMessageTextView?.makeVisible()
        } else {
            activeComposite.errorMessageTextView?.makeInvisible()
        }
        if (errorCode.isNotEmpty()) {
            activeComposite.errorCodeTextView?.text = errorCode
            activeComposite.errorCodeTextView?.makeVisible()
        } else {
            activeComposite.errorCodeTextView?.makeInvisible()
        }
    }

    fun bindMetadata(title: String, tags: String, logoUrl: String) {
        activeComposite.metadataTitleTextView?.setTextAndVisibility(title)
        activeComposite.metadataTagsTextView?.setTextAndVisibility(tags)
        // An empty logo URL removes the logo view from the layout; otherwise the image loads and
        // the view is shown.
        if (logoUrl.isEmpty()) {
            activeComposite.metadataLogoImageView?.makeGone()
        } else {
            val logoView = activeComposite.metadataLogoImageView
            logoView?.loadUrl(logoUrl)
            logoView?.makeVisible()
        }
    }

    fun showControls() {
        visibleControls.filterIsInstance<ControlEventSource>()
                .forEach { it.start() }
    }

    /**
     * The fallback is hidden before loading, so only an empty URL or a failed load reveals it.
     */
    fun setThumbnail(thumbnailUrl: String, show: Boolean) {
        if (show) {
            activeComposite.thumbnailContainer?.makeVisible()
            activeComposite.thumbnailFallBack?.makeInvisible()
            quickControls.forEach(ExitControl::start)

            loadThumbnail(thumbnailUrl)
        } else {
            activeComposite.thumbnailContainer?.makeInvisible()
        }

    }

    /**
     * Updates only the first BookmarkControl; init adds at most one, but extra controls could add
     * more.
     */
    fun setBookmarkState(playerBookmarkState: BookmarkState) {
        allControls.filterIsInstance<BookmarkControl>()
                .firstOrNull()
                ?.setBookmarkState(playerBookmarkState)
    }

    /**
     * Stores adPlaying, which reduceEvent reads on the next event, and starts or stops the ad
     * overlay controls.
     */
    fun setPlaying(isPlaying: Boolean) {
        adPlaying = isPlaying
        updateAdVisibility(isPlaying)
    }

    fun showThumbnailOnly(thumbnailUrl: String) {
        interactive = false
        activeComposite.loadingView?.makeInvisible()
        reset()
        setThumbnail(thumbnailUrl, true)
    }

    fun attachPlayer(
            mediaPlayer: MediaPlayer?,
            showControlsInitially: Boolean,
            accessibilityEnabled: Boolean,
            shouldShowAdsUi: Boolean) {
        // interactive is set even when the method returns early below; persistent configurations
        // are never interactive.
        interactive = !playerConfiguration.isPersistent
        if (mediaPlayer == null) {
            return
        }
        if (attached) {
            return
        }
        // Ad state is set before the stream is built, so the initial ControlState can take the ad
        // variant.
        adPlaying = shouldShowAdsUi
        setProgressVisibility(false)
        allControls.forEach {
            it.attach(mediaPlayer)
        }
        activeComposite.playbackControlViewsContainer?.makeVisible()
        activeComposite.transportControlViewsContainer?.makeVisible()
        // A persistent overlay shows once with no stream, so it never auto-hides and taps do not
        // toggle it.
        if (playerConfiguration.isPersistent) {
            applyVisibilityState(OverlayState.SHOWING, false)
        } else {
            this.accessibilityEnabled = accessibilityEnabled
            subscribeVisibility(mediaPlayer, showControlsInitially)
        }
        // Set only after a successful attach; the early returns leave it unchanged.
        attached = true
    }

    /**
     * Builds a new merged stream of every event source's events on each call; one source's error
     * is held until the others finish.
     */
    fun controlEvents(): Observable<PlayerControlEvent> {
        return allControls
                .filterIsInstance<ControlEventSource>()
                .map { it.events() }
                .let { Observable.mergeDelayError(it) }
    }
}
