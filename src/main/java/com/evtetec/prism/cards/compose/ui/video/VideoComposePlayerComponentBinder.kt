/*
 * Renders a video card in Compose and pairs each card instance with one player view model, while a
 * shared focus manager decides which card may play. Render keeps a player id across recreation,
 * builds a config and view model once per id, copies focus events into that config, and shows the
 * player only while it has Play focus (or the sticky binder is active) and picture-in-picture is
 * closed. Scroll visibility changes go through onVisibilityChangedEvent, which requests or
 * releases focus and may pin or unpin a sticky player. handleActions collects player events to
 * navigate, share or force the thumbnail, and observers of the autoplay and play-muted settings
 * drop focus when either turns against playback. Subclasses supply the card-specific properties
 * and the player and card composables.
 */
package com.evtetec.prism.cards.compose.ui.video

import android.view.OrientationEventListener
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.selection.DisableSelection
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import com.evtetec.cuento.compose.helper.isLandscape
import com.evtetec.cuento.compose.theme.defaults.ShapeDefaults
import com.evtetec.extension.rx.addDisposable
import com.evtetec.extensions.withQueryParameters
import com.evtetec.log.LogRegistry
import com.evtetec.media.common.analytics.PlaybackStartReason
import com.evtetec.media.common.error.Severity
import com.evtetec.media.common.utils.appendFullscreenParam
import com.evtetec.media.common.utils.appendPlayerSyncParam
import com.evtetec.media.common.utils.appendStartType
import com.evtetec.media.common.video.AutoPlaySettings
import com.evtetec.media.common.video.PlayMutedSource
import com.evtetec.media.common.video.PlayerEvent
import com.evtetec.media.common.video.VideoPlayerFocusManager
import com.evtetec.media.common.video.model.VideoPlayerParams
import com.evtetec.media.common.video.model.VideoPlayerType
import com.evtetec.media.player.common.event.PlayerState
import com.evtetec.media.ui.buildingblocks.actions.DismissReason
import com.evtetec.media.ui.buildingblocks.actions.PlayerActions
import com.evtetec.media.ui.buildingblocks.composables.OverflowControl
import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureViewModel
import com.evtetec.media.ui.feature.ads.LearnMoreAction
import com.evtetec.media.ui.feature.controls.experience.MaximizeAction
import com.evtetec.media.ui.feature.controls.experience.MuteService
import com.evtetec.media.ui.feature.controls.experience.UnmuteAction
import com.evtetec.media.ui.feature.core.actions.ReplayAction
import com.evtetec.media.ui.feature.core.visibility.SetControlVisibilityStateAction
import com.evtetec.media.ui.feature.core.visibility.SetThumbnailVisibilityStateAction
import com.evtetec.media.ui.feature.core.visibility.VisibilityState
import com.evtetec.media.ui.feature.metadata.ThumbnailUpdated
import com.evtetec.media.ui.feature.save.overflowSaveButton
import com.evtetec.media.ui.feature.save.overflowUnsaveButton
import com.evtetec.media.ui.feature.share.ShareAction
import com.evtetec.media.ui.feature.share.shareControl
import com.evtetec.media.ui.injection.PlayerViewModelProvider
import com.evtetec.media.video.model.PlayerLocation
import com.evtetec.model.core.AspectRatio
import com.evtetec.model.core.ModelReference
import com.evtetec.model.media.Video2
import com.evtetec.mvi.relay.PictureInPictureModeChanged
import com.evtetec.navigation.Arguments
import com.evtetec.navigation.DetailNavigator
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.findModelDescriptor
import com.evtetec.prism.card.getShareUri
import com.evtetec.prism.cards.compose.CardRenderer
import com.evtetec.prism.cards.compose.helper.applyEdgeToEdge
import com.evtetec.prism.cards.compose.ui.lists.LazyContainerScrollStateProvider
import com.evtetec.prism.cards.compose.ui.lists.visibilityevents.VisibilityChange
import com.evtetec.prism.cards.compose.ui.lists.visibilityevents.visibilityPercentageChanges
import com.evtetec.prism.cards.compose.ui.video.controls.EpeAction
import com.evtetec.prism.cards.compose.ui.video.controls.immersiveOverlay
import com.evtetec.prism.cards.ui.webview.WebViewAction
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import java.util.UUID

/**
 * The mutable fields below live on the binder instance, not in Compose state, so every Render call
 * made through the same instance reads and writes the same values.
 */
@Stable
public abstract class VideoComposePlayerComponentBinder<DetailType : Card2>(
    private val playerViewModelFactory: PlayerViewModelProvider,
    private val videoPlayerFocusManager: VideoPlayerFocusManager,
    protected val autoPlaySettingsRepository: AutoPlaySettings,
    private val actionHandler: (ComponentAction) -> Unit,
    private val scrollStateProvider: LazyContainerScrollStateProvider,
    private val browserNavigator: DetailNavigator?,
    private val uriFactory: VideoUriProvider?,
    protected val featureFlags: VideoPlayerFeatureFlags = VideoPlayerFeatureFlags(),
    private val disablePlaybackRepository: PlayMutedSource,
    public val stickyPlayerStateManager: StickyVideoViewModel = StickyVideoViewModel(),
    public val pictureInPictureSubject: BehaviorSubject<PictureInPictureModeChanged>? = null,
    public val muteService: MuteService? = null,
    public val webViewInteractionSubject: PublishSubject<WebViewAction>? = null
) : CardRenderer.StandardCardRenderer<DetailType> {

    /**
     * Assigned only by an inline card click, to MANUAL. After that, focus requests and sticky
     * hand-offs from this binder report a manual start instead of AUTOSTART.
     */
    private var startTypeOverride: PlaybackStartReason? = null
    /**
     * Holds the listener while the orientation DisposableEffect is active and is cleared when it
     * is disposed.
     */
    private var orientationListener: OrientationEventListener? = null
    /**
     * Last angle the listener reported: 0 to 359 degrees, or
     * OrientationEventListener.ORIENTATION_UNKNOWN (-1) while the device lies flat.
     */
    private var orientation: Int = 0
    /**
     * Only its location string is used, as the player location of the initial LoadContent request.
     */
    private var playerType: PlayerLocation = PlayerLocation.FEATURE

    /**
     * Save, unsave and share come first, in that order. The immersive overlay is appended last
     * only when the feature flag is on, and add returns a new persistent list.
     */
    protected val extraControls: PersistentList<OverflowControl> = persistentListOf<OverflowControl>(
        overflowSaveButton,
        overflowUnsaveButton,
        shareControl
    ).let {
        // featureFlags is a constructor property, so it is already set when this initializer runs.
        if (featureFlags.immersiveModeControl) {
            it.add(immersiveOverlay)
        } else {
            it
        }
    }

    /**
     * Applied as the clip of the player surface modifier. The default shape has no rounded
     * corners.
     */
    open val DetailType.playerSurfaceClip: Shape get() = ShapeDefaults.zeroCornerShape

    open val DetailType.playlistContent: List<ModelReference.TypedReference<Video2>> get() = emptyList()

    /**
     * When true, a player error of FAILURE severity forces the thumbnail visible again.
     */
    open val DetailType.showThumbnailOnError: Boolean get() = false

    /**
     * Gates making the player sticky and restoring it. Together with playInlineOnCardClick it also
     * makes every visibility change request focus.
     */
    open val DetailType.supportSticky: Boolean get() = false

    /**
     * When the player is muted, tapping on the player or thumbnail triggers an unmute. Use this to opt-out of unmuting
     */
    open val DetailType.unMuteOnThumbnailTap: Boolean get() = true

    open val DetailType.componentIndex: Int get() = 0

    /**
     * Passed to applyEdgeToEdge on the container that measures visibility.
     */
    open val DetailType.edgeToEdgeVideo: Boolean get() = false

    /**
     * When true, a Loop event is sent once, right after the view model is created.
     */
    open val DetailType.loop: Boolean get() = false

    /**
     * Apply [FeatureViewModel] specific settings required for the component type
     */
    protected open fun onPlayerViewModelCreated(playerViewModel: FeatureViewModel): Unit = Unit

    /**
     * Copied into the VideoPlayerParams when the config is built, so it is read once per player
     * id.
     */
    abstract val DetailType.noAd: Boolean

    /**
     * When true, the controls are forced visible from creation.
     */
    abstract val DetailType.persistentControls: Boolean

    /**
     * When true and a video id exists, a click starts inline playback instead of forwarding the
     * card's action.
     */
    abstract val DetailType.playInlineOnCardClick: Boolean

    @Composable
    abstract fun RenderVideoPlayer(
        playerViewModel: FeatureViewModel,
        componentData: ComponentData<DetailType>,
        modifier: Modifier
    )

    /**
     * The card itself (thumbnail, headline); [isStatic] is true while the player shows over it.
     */
    @Composable
    abstract fun RenderComponentData(
        componentData: ComponentData<DetailType>,
        isStatic: Boolean,
        onCardClick: (ComponentAction) -> Unit,
        onThumbnailClick: (ComponentAction) -> Unit
    )

    /**
     * Drawn over the player's area (e.g. a play button); nothing by default.
     */
    @Composable
    open fun RenderMediaOverlay(
        componentData: ComponentData<DetailType>,
        isStatic: Boolean,
        modifier: Modifier,
        actionHandler: (ComponentAction) -> Unit,
        onThumbnailClick: (ComponentAction) -> Unit
    ) {
    }

    /**
     * Used as the params containerId and as extended-player context. A null value becomes an empty
     * string in that URI.
     */
    abstract val DetailType.storyId: String?

    abstract val DetailType.thumbnailUrl: String?

    abstract val DetailType.videoPlayerAspectRatio: AspectRatio
        @Composable get

    /**
     * Sent once as the player's scale type at creation.
     */
    abstract val DetailType.zoomAndScale: Boolean

    /**
     * Combined with the user's autoplay setting. Both must be true for the player to autoplay.
     */
    abstract val DetailType.autoPlay: Boolean

    /**
     * Becomes containerByline in the params, and an empty string when null in the extended-player
     * URI.
     */
    abstract val DetailType.byline: String?

    @Composable
    override fun Render(componentData: ComponentData<DetailType>) {
        val context = LocalContext.current
        val configurationOrientation = LocalConfiguration.current.orientation
        // rememberSaveable keeps the id across configuration changes, so the player keeps its
        // identity when the card is recreated.
        val savedPlayerId = rememberSaveable { mutableStateOf<String?>(null) }

        DisableSelection {
            val model = componentData.detail
            // The first composition generates a random id and stores it. Later compositions reuse
            // it, and every remember and effect below is keyed on it.
            val playerId = savedPlayerId.value ?: UUID.randomUUID().toString().also { savedPlayerId.value = it }
            // Example: the card wants autoplay but the user setting is off, so this is false and
            // the player loads with a MANUAL start.
            val autoPlay = model.autoPlay && autoPlaySettingsRepository.isAutoPlayEnabled()
            // The config and view model are built once per player id. Later changes to
            // componentData do not rebuild them.
            val videoPlayerConfig = remember(playerId) {
                createVideoPlayerConfig(componentData.findModelDescriptor()?.id, playerId, autoPlay, componentData)
            }
            val playerViewModel = remember(playerId) {
                createPlayerViewModel(playerId, autoPlay, videoPlayerConfig, componentData)
            }
            // Starts from the config's last known event, then follows the focus manager's stream
            // for this id.
            val focusEvent by videoPlayerFocusManager.observePlayerEvents(playerId)
                .subscribeAsState(initial = videoPlayerConfig.playerEvent)
            // Written back so shouldResumeManualPlayback, which reads only the config, sees the
            // current focus.
            videoPlayerConfig.playerEvent = focusEvent
            // Recomputed on each recomposition. A change of this value restarts the visibility
            // LaunchedEffect below.
            val showVideoPlayer = shouldShowVideoPlayer(focusEvent)

            // Collects view-model events until this composition leaves or the player id changes,
            // which cancels the collection.
            LaunchedEffect(playerId) {
                handleActions(playerId, videoPlayerConfig, playerViewModel, videoPlayerConfig.videoId, componentData)
            }

            // Runs again each time the player switches between shown and hidden.
            LaunchedEffect(showVideoPlayer) {
                updatePlayerVisibility(showVideoPlayer, playerViewModel)
            }

            // On disposal, the setting subscriptions end and the focus manager is told this player
            // is inactive.
            DisposableEffect(playerId) {
                val disposables = CompositeDisposable()
                observePlaybackSettings(playerId, videoPlayerConfig, disposables)
                onDispose {
                    disposables.dispose()
                    videoPlayerFocusManager.notifyPlayerInactive(playerId, false)
                }
            }

            // Re-created when the context or the configuration orientation changes, so only one
            // listener stays enabled at a time.
            DisposableEffect(context, configurationOrientation) {
                val listener = object : OrientationEventListener(context) {
                    override fun onOrientationChanged(degrees: Int) {
                        orientation = degrees
                    }
                }
                orientationListener = listener
                listener.enable()
                onDispose {
                    listener.disable()
                    orientationListener = null
                }
            }

            // One remembered lambda serves as both the card click and the thumbnail click.
            val onCardClick: (ComponentAction) -> Unit = remember(playerId) {
                { action -> onComponentClick(componentData, action, videoPlayerConfig, playerViewModel) }
            }
            // Box draws later children on top: first the card data, then the player when it is
            // shown, then the overlay above both.
            RenderVideoContainer(playerId, componentData, videoPlayerConfig, playerViewModel) {
                RenderComponentData(componentData, showVideoPlayer, onCardClick, onCardClick)
                // The player's own click passes a null action, so it can start inline playback or
                // open the extended player but never forwards a card action.
                val playerModifier = Modifier
                    .clip(model.playerSurfaceClip)
                    .clickable { onComponentClick(componentData, null, videoPlayerConfig, playerViewModel) }
                if (showVideoPlayer) {
                    RenderVideoPlayer(playerViewModel, componentData, playerModifier)
                }
                // The overlay gets the binder's raw actionHandler, so its actions skip the
                // autoplay and muted query parameters that onComponentClick adds.
                RenderMediaOverlay(componentData, showVideoPlayer, Modifier, actionHandler, onCardClick)
            }
        }
    }

    /**
     * The log runs on every composition. SideEffect applies setMuted only after a composition
     * completes successfully.
     */
    @Composable
    fun UpdateFocusManagerPlayMuted(mute: Boolean, playerId: String) {
        logDebug("UpdateFocusManagerPlayMuted", playerId, "mute: $mute")
        SideEffect {
            videoPlayerFocusManager.setMuted(mute)
        }
    }

    @Composable
    private fun RenderVideoContainer(
        playerId: String,
        componentData: ComponentData<DetailType>,
        videoPlayerConfig: VideoPlayerConfig,
        playerViewModel: FeatureViewModel,
        content: @Composable BoxScope.() -> Unit
    ) {
        // Read during composition and passed into the visibility callback built below.
        val landscape = isLandscape()
        // Rebuilt only when the config or view model instance changes.
        val onVisibilityChanged = remember(videoPlayerConfig, playerViewModel) {
            onVisibilityChangedEvent(videoPlayerConfig, playerViewModel, componentData, landscape)
        }
        // Holds the latest visibility change so it can be replayed when the autoplay setting
        // changes.
        var lastVisibilityChange by remember { mutableStateOf<VisibilityChange?>(null) }

        // On each autoplay setting change, updates the config's flag and replays the last
        // visibility. It skips the replay when the sticky state is auto-closed, so that state is
        // not undone.
        DisposableEffect(playerId) {
            val disposable = autoPlaySettingsRepository.observeAutoPlayChanges()
                .subscribe { enabled ->
                    videoPlayerConfig.autoPlay = enabled && componentData.detail.autoPlay
                    // Re-apply the last known visibility so playback reacts to the new autoplay setting
                    val change = lastVisibilityChange
                    if (change != null && !stickyPlayerStateManager.currentState().autoClosed) {
                        onVisibilityChanged(change)
                    }
                }
            onDispose { disposable.dispose() }
        }

        // Every visibility change is recorded before it is handled, so a later replay uses the
        // newest value.
        Box(
            modifier = Modifier.applyVisibilityPercentageChanges(componentData) { change ->
                lastVisibilityChange = change
                onVisibilityChanged(change)
            }
        ) {
            content()
        }
    }

    /**
     * Built with composed so the modifier chain is created during composition. Visibility
     * percentages come from the shared scroll state provider.
     */
    private fun Modifier.applyVisibilityPercentageChanges(
        componentData: ComponentData<DetailType>,
        onVisibilityChange: (VisibilityChange) -> Unit
    ): Modifier = composed {
        this
            .applyEdgeToEdge(componentData.detail.edgeToEdgeVideo)
            .wrapContentHeight()
            .visibilityPercentageChanges(scrollStateProvider) { change ->
                onVisibilityChange(change)
            }
    }

    /**
     * Has three outcomes: request focus when it should and a video id exists, release focus when
     * it should not, and do nothing when it should but no id exists. Example: autoplay on, status
     * not ENDED, 60% visible, so focus is requested.
     */
    private fun onVisibilityChangedEvent(
        videoPlayerConfig: VideoPlayerConfig,
        playerViewModel: FeatureViewModel,
        componentData: ComponentData<DetailType>,
        isLandscape: Boolean
    ): (VisibilityChange) -> Unit = { event ->
        logDebug(
            "onVisibilityChangedEvent",
            videoPlayerConfig.playerId,
            "event: $event, videoId[${videoPlayerConfig.videoId}]"
        )
        val shouldRequestFocus = shouldRequestFocus(videoPlayerConfig, playerViewModel, event, componentData)
        val videoId = videoPlayerConfig.videoId
        if (shouldRequestFocus && videoId != null) {
            // The current playback status is passed so makeSticky can refuse a player that has
            // already ended.
            requestVideoFocus(
                videoPlayerConfig,
                videoId,
                event,
                componentData,
                isLandscape,
                playerViewModel.playerViewState.player.status
            )
        } else if (!shouldRequestFocus) {
            releaseFocus(videoPlayerConfig)
        }
    }

    /**
     * Suspends for as long as the view model's event flow runs. videoId is the value captured when
     * the effect launched.
     */
    private suspend fun handleActions(
        playerId: String,
        videoPlayerConfig: VideoPlayerConfig,
        playerViewModel: FeatureViewModel,
        videoId: String?,
        componentData: ComponentData<DetailType>
    ) {
        playerViewModel.events.collect { action ->
            when (action) {
                is PlayerActions.Completed -> {
                    // While a sticky player is active, completion leaves focus unchanged.
                    // Otherwise focus moves on, and the start type resets to AUTOSTART for the
                    // next playback.
                    if (!stickyPlayerStateManager.currentState().isStickyActive) {
                        videoPlayerFocusManager.onPlayerComplete(playerId)
                        videoPlayerConfig.videoPlayerParams.startType = PlaybackStartReason.AUTOSTART
                    }
                }

                is PlayerActions.PlayerError -> {
                    // Lower severities never force the thumbnail, and neither does a card that
                    // opts out.
                    if (action.mediaException.severity == Severity.FAILURE && componentData.detail.showThumbnailOnError) {
                        playerViewModel.sendEvent(SetThumbnailVisibilityStateAction("error", VisibilityState.FORCE_SHOW))
                    }
                }

                is MaximizeAction -> {
                    // Navigation needs both a video id and a URI factory. The URI requests player
                    // sync and fullscreen, and the inline player is then deactivated because the
                    // same content continues elsewhere.
                    if (videoId != null && uriFactory != null) {
                        val uri = uriFactory.buildVideoUri(videoId).appendPlayerSyncParam(true).appendFullscreenParam(true)
                        actionHandler(ComponentAction(uri, componentData))
                        playerViewModel.sendEvent(PlayerActions.Deactivate(DismissReason.NAVIGATION_SAME_CONTENT))
                    }
                }

                is LearnMoreAction -> {
                    // A failed browser navigation is logged and not rethrown, so event collection
                    // goes on.
                    try {
                        browserNavigator?.navigate(Arguments.DetailArguments(action.url))
                    } catch (e: Exception) {
                        LogRegistry.errorSink.logThrowableWithMessage(e, "Browser navigation failed: playerId[$playerId]")
                    }
                }

                is ShareAction -> {
                    if (videoId != null) {
                        // Example: videoId "v1" gives the share base URI plus path segment v1,
                        // with the action's url and title as query parameters.
                        val uri = getShareUri().buildUpon()
                            .appendPath(videoId)
                            .appendQueryParameter("url", action.url)
                            .appendQueryParameter("title", action.title)
                            .build()
                        actionHandler(ComponentAction(uri, componentData))
                    }
                }

                is EpeAction -> {
                    // Same as maximize, but the URI also carries story and byline context and has
                    // no fullscreen flag.
                    if (videoId != null && uriFactory != null) {
                        openExtendedPlayer(videoId, componentData, uriFactory)
                        playerViewModel.sendEvent(PlayerActions.Deactivate(DismissReason.NAVIGATION_SAME_CONTENT))
                    }
                }

                else -> Unit
            }
        }
    }

    /**
     * Start type and player type are set on the shared params before notifyPlayerActive, so the
     * focus manager receives them. The sticky checks run after it.
     */
    private fun requestVideoFocus(
        videoPlayerConfig: VideoPlayerConfig,
        videoId: String,
        event: VisibilityChange,
        componentData: ComponentData<DetailType>,
        isLandscape: Boolean,
        playbackStatus: PlayerState
    ) {
        videoPlayerConfig.videoPlayerParams.startType = startTypeOverride ?: PlaybackStartReason.AUTOSTART
        videoPlayerConfig.videoPlayerParams.videoPlayerType = playerMode(videoPlayerConfig)
        videoPlayerFocusManager.notifyPlayerActive(
            videoPlayerConfig.playerId,
            videoId,
            videoPlayerConfig.videoPlayerParams,
            event.y
        )
        // Example: 15% visible with supportSticky gives makeSticky. At exactly 20% in landscape
        // both checks pass, so the player is made sticky and then restored.
        if (componentData.detail.supportSticky && event.percentage <= 20f) {
            makeSticky(componentData, videoPlayerFocusManager, videoPlayerConfig, playbackStatus)
        }
        if (shouldRestoreSticky(componentData, event, isLandscape)) {
            restoreSticky(componentData)
        }
    }

    /**
     * storyId and byline fall back to empty strings, so the URI is always built.
     */
    private fun openExtendedPlayer(
        videoId: String,
        componentData: ComponentData<DetailType>,
        extendedPlayerUriFactory: VideoUriProvider
    ) {
        val uri = extendedPlayerUriFactory.buildVideoUriWithContext(
            videoId,
            componentData.detail.storyId.orEmpty(),
            componentData.detail.byline.orEmpty()
        ).appendPlayerSyncParam(true)
        actionHandler(ComponentAction(uri, componentData))
    }

    /**
     * The current autoplay setting is passed along, unlike the disposal and setting observers,
     * which pass false.
     */
    private fun releaseFocus(videoPlayerConfig: VideoPlayerConfig) {
        videoPlayerFocusManager.notifyPlayerInactive(videoPlayerConfig.playerId, autoPlaySettingsRepository.isAutoPlayEnabled())
    }

    private fun createVideoPlayerConfig(
        videoId: String?,
        playerId: String,
        autoPlay: Boolean,
        componentData: ComponentData<DetailType>
    ): VideoPlayerConfig = VideoPlayerConfig(playerId, videoId, createVideoSettings(componentData), autoPlay)

    /**
     * storyId becomes containerId and byline becomes containerByline. The start type and player
     * type are filled in later.
     */
    private fun createVideoSettings(cardData: ComponentData<DetailType>): VideoPlayerParams =
        VideoPlayerParams(
            noAd = cardData.detail.noAd,
            containerId = cardData.detail.storyId,
            containerByline = cardData.detail.byline
        )

    /**
     * False when there is no subject, no value yet, or the state is not opened.
     */
    private fun isInPictureInPicture(): Boolean =
        pictureInPictureSubject?.value?.pipState?.isOpened() == true

    /**
     * Any event other than Play, including null, counts as unfocused.
     */
    private fun isFocused(videoPlayerFocusEvent: PlayerEvent?): Boolean =
        videoPlayerFocusEvent is PlayerEvent.Play

    /**
     * Because && binds tighter than ||, the last term is supportSticky together with
     * playInlineOnCardClick, and that term alone makes every change request focus.
     */
    private fun shouldRequestFocus(
        videoPlayerConfig: VideoPlayerConfig,
        playerViewModel: FeatureViewModel,
        event: VisibilityChange,
        componentData: ComponentData<DetailType>
    ): Boolean = shouldAutoPlay(videoPlayerConfig, playerViewModel, event) ||
        shouldResumeManualPlayback(videoPlayerConfig, event) ||
        componentData.detail.supportSticky && componentData.detail.playInlineOnCardClick

    /**
     * Examples: 85% in portrait gives true, 50% in portrait gives false, and 50% in landscape
     * gives true.
     */
    private fun shouldRestoreSticky(
        componentData: ComponentData<DetailType>,
        event: VisibilityChange,
        isLandscape: Boolean
    ): Boolean = componentData.detail.supportSticky &&
        (event.percentage >= 80f || isLandscape && event.percentage >= 20f)

    /**
     * Only a binder that is itself the sticky player can be kept visible by an active sticky
     * state.
     */
    private fun isStickyBinderActive(): Boolean =
        isStickyPlayer && stickyPlayerStateManager.currentState().isStickyActive

    /**
     * True for the binder that renders the sticky (pinned) player.
     */
    protected open val isStickyPlayer: Boolean get() = false

    /**
     * A null message logs as an empty suffix.
     */
    private fun logDebug(method: String, playerId: String, message: String?) {
        LogRegistry.debugSink.log("[$method] playerId[$playerId] ${message ?: ""}")
    }

    /**
     * Sends nothing when there is no video id. The start type is set on a copy, so the config's
     * params keep their own start type.
     */
    private fun requestPlayContent(
        playerViewModel: FeatureViewModel,
        startType: PlaybackStartReason,
        videoPlayerConfig: VideoPlayerConfig,
        playerLocation: String
    ) {
        logDebug("requestPlayContent", videoPlayerConfig.playerId, "videoId[${videoPlayerConfig.videoId}]")
        val videoId = videoPlayerConfig.videoId
        if (videoId != null) {
            val settings = videoPlayerConfig.videoPlayerParams.copy(startType = startType)
            // containerId is added to the analytics map, as an empty string when it is null.
            val params = toAnalyticsMap(settings).apply {
                put("containerId", videoPlayerConfig.videoPlayerParams.containerId ?: "")
            }
            playerViewModel.sendEvent(
                PlayerActions.LoadContent(
                    videoPlayerConfig.playerId,
                    videoId,
                    "",
                    params,
                    settings.startType,
                    playerLocation = playerLocation
                )
            )
        }
    }

    /**
     * When shown, the player is activated and replayed if it had ended. When hidden, it is
     * deactivated unless a sticky player is active, so a pinned player keeps running.
     */
    private fun updatePlayerVisibility(showVideoPlayer: Boolean, playerViewModel: FeatureViewModel) {
        if (showVideoPlayer) {
            playerViewModel.sendEvent(PlayerActions.Activate)
            if (playerViewModel.playerViewState.player.status == PlayerState.ENDED) {
                playerViewModel.sendEvent(ReplayAction)
            }
        } else if (!stickyPlayerStateManager.currentState().isStickyActive) {
            playerViewModel.sendEvent(PlayerActions.Deactivate(DismissReason.VIEW_CLEARED))
        }
    }

    /**
     * Checks run in order: when play-muted is on and an extended-player factory exists, the
     * extended player opens. Otherwise inline playback starts if the card allows it, and if not,
     * the action is forwarded.
     */
    private fun onComponentClick(
        cardData: ComponentData<DetailType>,
        componentAction: ComponentAction?,
        videoPlayerConfig: VideoPlayerConfig,
        playerViewModel: FeatureViewModel
    ) {
        val videoId = videoPlayerConfig.videoId
        if (isPlaybackDisabled() && videoId != null) {
            val extendedPlayerUriFactory = uriFactory
            if (extendedPlayerUriFactory != null) {
                openExtendedPlayer(videoId, cardData, extendedPlayerUriFactory)
                return
            }
        }
        // Inline start: records MANUAL as the override, hides this card's sticky player, and takes
        // focus with y 0.
        if (cardData.detail.playInlineOnCardClick && videoId != null) {
            val startType = PlaybackStartReason.MANUAL
            startTypeOverride = startType
            stickyPlayerStateManager.hide(cardData.detail.id)
            videoPlayerConfig.videoPlayerParams.startType = startType
            videoPlayerFocusManager.notifyPlayerActive(videoPlayerConfig.playerId, videoId, videoPlayerConfig.videoPlayerParams, 0)
            if (cardData.detail.unMuteOnThumbnailTap) {
                playerViewModel.sendEvent(UnmuteAction)
            }
            // Example: unMuteOnThumbnailTap true sends UnmuteAction and setMuted(false). When
            // false, nothing is unmuted and the focus manager is set muted.
            videoPlayerFocusManager.setMuted(!cardData.detail.unMuteOnThumbnailTap)
        } else if (componentAction != null) {
            // The forwarded URI carries the autoplay start type and the current muted state.
            actionHandler(componentAction.withAutoPlay(videoPlayerConfig.autoPlay).withInlineMuted())
        }
    }

    /**
     * The active player is paused before the sticky player is shown. The start type is this
     * binder's override, or else the sticky state's current one.
     */
    private fun makeSticky(
        componentData: ComponentData<DetailType>,
        focusManager: VideoPlayerFocusManager,
        videoPlayerConfig: VideoPlayerConfig,
        playbackStatus: PlayerState
    ) {
        if (canMakeSticky(componentData, videoPlayerConfig, playbackStatus)) {
            focusManager.pauseActivePlayer()
            stickyPlayerStateManager.show(
                componentData.detail.id,
                startTypeOverride ?: stickyPlayerStateManager.currentState().startType
            )
        }
    }

    private fun restoreSticky(componentData: ComponentData<DetailType>) {
        if (isRestorable(componentData)) {
            stickyPlayerStateManager.hide(componentData.detail.id)
        }
    }

    /**
     * Example: exactly 50% visible passes, 49% does not, and an ENDED player never autoplays.
     */
    private fun shouldAutoPlay(
        videoPlayerConfig: VideoPlayerConfig,
        playerViewModel: FeatureViewModel,
        event: VisibilityChange
    ): Boolean = videoPlayerConfig.autoPlay &&
        playerViewModel.playerViewState.player.status != PlayerState.ENDED &&
        50f <= event.percentage

    /**
     * Strictly above 20%, so exactly 20% does not resume manual playback.
     */
    private fun shouldResumeManualPlayback(
        videoPlayerConfig: VideoPlayerConfig,
        event: VisibilityChange
    ): Boolean = videoPlayerConfig.playerEvent is PlayerEvent.Play &&
        PlaybackStartReason.MANUAL == stickyPlayerStateManager.currentState().startType &&
        20f < event.percentage

    /**
     * Adds inlineVideoMuted as "true" or "false" from the focus manager's muted flag.
     */
    private fun ComponentAction.withInlineMuted(): ComponentAction =
        copy(
            action = action.copy(
                uri = uri.withQueryParameters(mapOf("inlineVideoMuted" to isPlayerMuted().toString()))
            )
        )

    /**
     * Refuses ended players, cards without sticky support, and force-closed sticky states. With
     * autoplay on, every other case passes.
     */
    private fun canMakeSticky(
        componentData: ComponentData<DetailType>,
        videoPlayerConfig: VideoPlayerConfig,
        playbackStatus: PlayerState
    ): Boolean {
        if (playbackStatus != PlayerState.ENDED &&
            componentData.detail.supportSticky &&
            !stickyPlayerStateManager.currentState().isForceClosed
        ) {
            // Read as (neither start type is MANUAL) OR (sticky already active). Example: autoplay
            // off, config start MANUAL, sticky inactive gives true.
            if (!autoPlaySettingsRepository.isAutoPlayEnabled()) {
                val manual = PlaybackStartReason.MANUAL
                if (manual != videoPlayerConfig.videoPlayerParams.startType &&
                    manual != stickyPlayerStateManager.currentState().startType ||
                    stickyPlayerStateManager.currentState().isStickyActive
                ) {
                    return false
                }
            }
            return true
        }
        return false
    }

    private fun ComponentAction.withAutoPlay(autoPlay: Boolean): ComponentAction {
        // true maps to AUTOSTART and false to MANUAL, appended to the action's URI.
        val startType = if (autoPlay) PlaybackStartReason.AUTOSTART else PlaybackStartReason.MANUAL
        return copy(action = action.copy(uri = uri.appendStartType(startType)))
    }

    /**
     * With autoplay off, only a sticky player that was started manually can be restored.
     */
    private fun isRestorable(componentData: ComponentData<DetailType>): Boolean =
        componentData.detail.supportSticky && stickyPlayerStateManager.currentState().isStickyActive &&
            (autoPlaySettingsRepository.isAutoPlayEnabled() ||
                PlaybackStartReason.MANUAL == stickyPlayerStateManager.currentState().startType)

    private fun isPlaybackDisabled(): Boolean = disablePlaybackRepository.isPlayMuted()

    private fun isPlayerMuted(): Boolean = videoPlayerFocusManager.isPlayMuted()

    /**
     * Order matters: thumbnail, then the content load, then the thumbnail again, scale, loop and
     * controls. The subclass hook runs last, so its settings follow these defaults.
     */
    private fun createPlayerViewModel(
        playerId: String,
        autoPlay: Boolean,
        videoPlayerConfig: VideoPlayerConfig,
        componentData: ComponentData<DetailType>
    ): FeatureViewModel {
        val playerViewModel = playerViewModelFactory.createPlayerViewModel(playerId)
        logDebug("createPlayerViewModel", playerId, "$playerViewModel and doing initial setup")
        componentData.detail.thumbnailUrl?.let {
            playerViewModel.sendEvent(ThumbnailUpdated(it))
        }
        requestPlayContent(
            playerViewModel,
            if (autoPlay) PlaybackStartReason.AUTOSTART else PlaybackStartReason.MANUAL,
            videoPlayerConfig,
            playerType.location
        )
        componentData.detail.thumbnailUrl?.let {
            playerViewModel.sendEvent(ThumbnailUpdated(it))
        }
        playerViewModel.sendEvent(PlayerActions.ScaleType(componentData.detail.zoomAndScale))
        if (componentData.detail.loop) {
            playerViewModel.sendEvent(PlayerActions.Loop)
        }
        if (componentData.detail.persistentControls) {
            playerViewModel.sendEvent(SetControlVisibilityStateAction("key", VisibilityState.FORCE_SHOW))
        }
        onPlayerViewModelCreated(playerViewModel)
        return playerViewModel
    }

    /**
     * Picture-in-picture overrides both focus and sticky state and hides the inline player.
     */
    private fun shouldShowVideoPlayer(videoPlayerFocusEvent: PlayerEvent?): Boolean =
        (isFocused(videoPlayerFocusEvent) || isStickyBinderActive()) && !isInPictureInPicture()

    /**
     * The sticky binder always reports STICKY. Other binders keep the type already set in the
     * params.
     */
    private fun playerMode(videoPlayerConfig: VideoPlayerConfig): VideoPlayerType =
        if (isStickyPlayer) VideoPlayerType.STICKY else videoPlayerConfig.videoPlayerParams.videoPlayerType

    /**
     * Both observers act only while this player holds focus: autoplay turning off, or play-muted
     * turning on, makes it inactive.
     */
    private fun observePlaybackSettings(
        playerId: String,
        videoPlayerConfig: VideoPlayerConfig,
        disposables: CompositeDisposable
    ) {
        disposables.addDisposable(
            autoPlaySettingsRepository.observeAutoPlayChanges().subscribe { enabled ->
                if (videoPlayerFocusManager.isActivePlayer(playerId) && !enabled) {
                    videoPlayerFocusManager.notifyPlayerInactive(videoPlayerConfig.playerId, false)
                }
            }
        )
        disposables.addDisposable(
            disablePlaybackRepository.observePlayMuted().subscribe { disabled ->
                if (videoPlayerFocusManager.isActivePlayer(playerId) && disabled) {
                    videoPlayerFocusManager.notifyPlayerInactive(videoPlayerConfig.playerId, false)
                }
            }
        )
    }
}
