package com.evtetec.prism.cards.compose.ui.video

import android.view.OrientationEventListener
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.aspectRatio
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
import com.evtetec.extensions.plusParams
import com.evtetec.log.Logging
import com.evtetec.media.common.analytics.StartType
import com.evtetec.media.common.error.ErrorSeverity
import com.evtetec.media.common.utils.withContinuePlayback
import com.evtetec.media.common.utils.withFullScreen
import com.evtetec.media.common.utils.withStartType
import com.evtetec.media.common.video.AutoPlaySettings
import com.evtetec.media.common.video.PlayMutedSource
import com.evtetec.media.common.video.VideoPlayerFocusEvent
import com.evtetec.media.common.video.VideoPlayerFocusManager
import com.evtetec.media.common.video.model.VideoPlaybackSettings
import com.evtetec.media.common.video.model.VideoPlayerMode
import com.evtetec.media.player.common.event.PlaybackStatus
import com.evtetec.media.ui.buildingblocks.actions.PlayerAction
import com.evtetec.media.ui.buildingblocks.actions.ReleaseReason
import com.evtetec.media.ui.buildingblocks.composables.OverflowMenuControl
import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureViewModel
import com.evtetec.media.ui.feature.ads.AdClickAction
import com.evtetec.media.ui.feature.controls.experience.MaximizeAction
import com.evtetec.media.ui.feature.controls.experience.MuteService
import com.evtetec.media.ui.feature.controls.experience.UnmuteAction
import com.evtetec.media.ui.feature.controls.playlist.PlaylistNextAction
import com.evtetec.media.ui.feature.controls.playlist.PlaylistPreviousAction
import com.evtetec.media.ui.feature.core.actions.ReplayAction
import com.evtetec.media.ui.feature.core.visibility.SetControlsVisibilityAction
import com.evtetec.media.ui.feature.core.visibility.SetThumbnailVisibilityStateAction
import com.evtetec.media.ui.feature.core.visibility.VisibilityState
import com.evtetec.media.ui.feature.metadata.ThumbnailUrlAction
import com.evtetec.media.ui.feature.save.overflowSaveControl
import com.evtetec.media.ui.feature.save.overflowUnsaveControl
import com.evtetec.media.ui.feature.share.ShareAction
import com.evtetec.media.ui.feature.share.shareControlComponent
import com.evtetec.media.ui.injection.PlayerViewModelProvider
import com.evtetec.media.common.video.model.VideoPlayerType
import com.evtetec.model.core.AspectRatio
import com.evtetec.model.core.ModelReference
import com.evtetec.model.media.Video2
import com.evtetec.mvi.relay.PictureInPictureModeChanged
import com.evtetec.navigation.DetailNavigator
import com.evtetec.navigation.NavigationDirection
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.getShareUri
import com.evtetec.prism.cards.compose.CardRenderer
import com.evtetec.prism.cards.compose.helper.edgeToEdge
import com.evtetec.prism.cards.compose.ui.lists.LazyContainerScrollStateProvider
import com.evtetec.prism.cards.compose.ui.lists.visibilityevents.VisibilityChange
import com.evtetec.prism.cards.compose.ui.lists.visibilityevents.onVisibilityPercentageChanged
import com.evtetec.prism.cards.compose.ui.lists.visibilityevents.onWindowVisibilityChanged
import com.evtetec.prism.cards.compose.ui.video.controls.ImmersiveModeAction
import com.evtetec.prism.cards.compose.ui.video.controls.immersiveControl
import com.evtetec.prism.cards.ui.webview.WebViewAction
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import java.util.UUID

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
    public val stickyPlayerStateManager: StickyPlayerStateManager = StickyPlayerStateManager(),
    public val pictureInPictureSubject: BehaviorSubject<PictureInPictureModeChanged>? = null,
    public val muteService: MuteService? = null,
    public val webViewInteractionSubject: PublishSubject<WebViewAction>? = null
) : CardRenderer.StandardCardRenderer<DetailType>,
    VideoComponentRenderer<DetailType> {

    private var playlistController: PlaylistNavigator? = null
    private var startTypeOverride: StartType? = null
    private var orientationListener: OrientationEventListener? = null
    private var orientation: Int = 0
    private var playerType: VideoPlayerType = VideoPlayerType.FEATURE

    protected val extraControlsList: PersistentList<OverflowMenuControl> = persistentListOf(
        overflowSaveControl(),
        overflowUnsaveControl(),
        shareControlComponent()
    ).let {
        if (featureFlags.immersiveModeControl) {
            it.add(immersiveControl())
        } else {
            it
        }
    }

    open fun DetailType.playerSurfaceClip(): Shape = ShapeDefaults.zeroCornerShape

    open fun DetailType.playlistContent(): List<ModelReference.TypedReference<Video2>> = emptyList()

    open fun DetailType.showThumbnailOnError(): Boolean = false

    open fun DetailType.supportSticky(): Boolean = false

    /**
     * When the player is muted, tapping on the player or thumbnail triggers an unmute. Use this to opt-out of unmuting
     */
    open fun DetailType.unMuteOnThumbnailTap(): Boolean = true

    open fun DetailType.componentIndex(): Int = 0

    open fun DetailType.edgeToEdgeVideo(): Boolean = false

    open fun DetailType.loop(): Boolean = false

    /**
     * Apply [FeatureViewModel] specific settings required for the component type
     */
    protected open fun applyPlayerConfig(playerViewModel: FeatureViewModel): Unit = Unit

    abstract fun DetailType.noAd(): Boolean

    abstract fun DetailType.persistentControls(): Boolean

    abstract fun DetailType.playInlineOnCardClick(): Boolean

    @Composable
    abstract fun renderPlayer(
        playerViewModel: FeatureViewModel,
        componentData: ComponentData<DetailType>,
        modifier: Modifier
    )

    abstract fun DetailType.storyId(): String

    abstract fun DetailType.thumbnailUrl(): String?

    @Composable
    abstract fun DetailType.aspectRatio(): AspectRatio

    abstract fun DetailType.zoomAndScale(): Boolean

    abstract fun DetailType.autoPlay(): Boolean

    abstract fun DetailType.byline(): String?

    @Composable
    override fun Render(componentData: ComponentData<DetailType>) {
        val context = LocalContext.current
        val configurationOrientation = LocalConfiguration.current.orientation
        val savedPlayerId = rememberSaveable { mutableStateOf<String?>(null) }

        DisableSelection {
            val model = componentData.model
            val playerId = savedPlayerId.value ?: UUID.randomUUID().toString().also { savedPlayerId.value = it }
            val autoPlay = model.autoPlay() && autoPlaySettingsRepository.isAutoPlayEnabled()
            val videoPlayerConfig = remember(playerId) {
                createVideoPlayerConfig(model.id, playerId, autoPlay, componentData)
            }
            val playerViewModel = remember(playerId) {
                createPlayerViewModel(playerId, autoPlay, videoPlayerConfig, componentData)
            }
            val showVideoPlayer = shouldShowVideoPlayer(videoPlayerConfig.focusEvent)

            LaunchedEffect(playerId) {
                handleActions(playerId, videoPlayerConfig, playerViewModel, videoPlayerConfig.videoId, componentData)
            }

            LaunchedEffect(showVideoPlayer) {
                updatePlayerVisibility(showVideoPlayer, playerViewModel)
                updatePlaylistControls(playerViewModel, componentData)
            }

            DisposableEffect(playerId) {
                val disposables = CompositeDisposable()
                observePlaybackSettings(playerId, videoPlayerConfig, disposables)
                onDispose { disposables.dispose() }
            }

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

            RenderVideoContainer(playerId, componentData, videoPlayerConfig, playerViewModel) {
                renderPlayer(
                    playerViewModel,
                    componentData,
                    Modifier
                        .matchParentSize()
                        .clip(model.playerSurfaceClip())
                        .clickable { onComponentClick(componentData, null, videoPlayerConfig, playerViewModel) }
                )
            }
        }
    }

    @Composable
    fun UpdateFocusManagerPlayMuted(mute: Boolean, playerId: String) {
        logDebug("UpdateFocusManagerPlayMuted", playerId, "mute: $mute")
        SideEffect {
            videoPlayerFocusManager.setPlayMuted(mute)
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
        val landscape = isLandscape()
        val onVisibilityChanged = remember(videoPlayerConfig, playerViewModel) {
            onVisibilityChangedEvent(videoPlayerConfig, playerViewModel, componentData, landscape)
        }
        var lastVisibilityChange by remember { mutableStateOf<VisibilityChange?>(null) }

        DisposableEffect(playerId) {
            val disposable = autoPlaySettingsRepository.autoPlayEnabledChanges()
                .filter { it }
                .subscribe { enabled ->
                    videoPlayerConfig.autoPlay = enabled && componentData.model.autoPlay()
                    // Re-apply the last known visibility so playback reacts to the new autoplay setting
                    val change = lastVisibilityChange
                    if (change != null && !stickyPlayerStateManager.state.isPaused) {
                        onVisibilityChanged(change)
                    }
                }
            onDispose { disposable.dispose() }
        }

        Box(
            modifier = Modifier.applyVisibilityPercentageChanges(componentData) { change ->
                lastVisibilityChange = change
                onVisibilityChanged(change)
            }
        ) {
            content()
        }
    }

    private fun Modifier.applyVisibilityPercentageChanges(
        componentData: ComponentData<DetailType>,
        onVisibilityChange: (VisibilityChange) -> Unit
    ): Modifier = composed {
        val modifier = this
            .edgeToEdge(componentData.model.edgeToEdgeVideo())
            .wrapContentHeight()
            .aspectRatio(componentData.model.aspectRatio().toRatioValue(), true)
        val visibilityModifier = if (componentData.model.supportSticky()) {
            Modifier.onWindowVisibilityChanged { change ->
                onVisibilityChange(change)
            }
        } else {
            Modifier.onVisibilityPercentageChanged(scrollStateProvider) { change ->
                onVisibilityChange(change)
            }
        }
        modifier.then(visibilityModifier)
    }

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
            requestVideoFocus(
                videoPlayerConfig,
                videoId,
                event,
                componentData,
                isLandscape,
                playerViewModel.state.playback.status
            )
        } else if (!shouldRequestFocus) {
            releaseFocus(videoPlayerConfig)
        }
    }

    private suspend fun handleActions(
        playerId: String,
        videoPlayerConfig: VideoPlayerConfig,
        playerViewModel: FeatureViewModel,
        videoId: String?,
        componentData: ComponentData<DetailType>
    ) {
        playerViewModel.actions.collect { action ->
            when (action) {
                is PlayerAction.PlaybackCompleted -> {
                    if (!stickyPlayerStateManager.state.isSticky) {
                        videoPlayerFocusManager.removePlayer(playerId)
                        videoPlayerConfig.settings.startType = StartType.AUTOSTART
                        playlistController?.next()
                    }
                }

                is PlayerAction.PlaybackError -> {
                    if (action.error.severity == ErrorSeverity.FAILURE && componentData.model.showThumbnailOnError()) {
                        playerViewModel.onEvent(SetThumbnailVisibilityStateAction("error", VisibilityState.FORCE_SHOW))
                    }
                }

                is MaximizeAction -> {
                    if (videoId != null && uriFactory != null) {
                        val uri = uriFactory.videoUri(videoId).withContinuePlayback(true).withFullScreen(true)
                        actionHandler(ComponentAction(uri, componentData))
                        playerViewModel.onEvent(PlayerAction.Release(ReleaseReason.NAVIGATION_SAME_CONTENT))
                    }
                }

                is AdClickAction -> {
                    try {
                        browserNavigator?.navigate(NavigationDirection.Browser(action.url))
                    } catch (e: Exception) {
                        Logging.errorLogger.log(e, "Browser navigation failed: playerId[$playerId]")
                    }
                }

                is ShareAction -> {
                    if (videoId != null) {
                        val uri = getShareUri().buildUpon()
                            .appendPath(videoId)
                            .appendQueryParameter("url", action.url)
                            .appendQueryParameter("title", action.title)
                            .build()
                        actionHandler(ComponentAction(uri, componentData))
                    }
                }

                is ImmersiveModeAction -> {
                    if (videoId != null && uriFactory != null) {
                        openExtendedPlayer(videoId, componentData, uriFactory)
                        playerViewModel.onEvent(PlayerAction.Release(ReleaseReason.NAVIGATION_SAME_CONTENT))
                    }
                }

                is PlaylistPreviousAction -> {
                    playlistController?.previous()
                }

                is PlaylistNextAction -> {
                    playlistController?.next()
                }

                else -> Unit
            }
        }
    }

    private fun requestVideoFocus(
        videoPlayerConfig: VideoPlayerConfig,
        videoId: String,
        event: VisibilityChange,
        componentData: ComponentData<DetailType>,
        isLandscape: Boolean,
        playbackStatus: PlaybackStatus
    ) {
        videoPlayerConfig.settings.startType = startTypeOverride ?: StartType.AUTOSTART
        videoPlayerConfig.settings.playerMode = playerMode(videoPlayerConfig)
        videoPlayerFocusManager.requestFocus(
            videoPlayerConfig.playerId,
            videoId,
            videoPlayerConfig.settings,
            event.position
        )
        if (componentData.model.supportSticky() && event.percentage <= 20f) {
            makeSticky(componentData, videoPlayerFocusManager, videoPlayerConfig, playbackStatus)
        }
        if (shouldRestoreSticky(componentData, event, isLandscape)) {
            restoreSticky(componentData)
        }
    }

    private fun openExtendedPlayer(
        videoId: String,
        componentData: ComponentData<DetailType>,
        extendedPlayerUriFactory: VideoUriProvider
    ) {
        val uri = extendedPlayerUriFactory.extendedPlayerUri(
            videoId,
            componentData.model.storyId(),
            componentData.model.byline()
        ).withContinuePlayback(true)
        actionHandler(ComponentAction(uri, componentData))
    }

    private fun releaseFocus(videoPlayerConfig: VideoPlayerConfig) {
        videoPlayerFocusManager.releaseFocus(videoPlayerConfig.playerId, autoPlaySettingsRepository.isAutoPlayEnabled())
    }

    private fun createPlaylistController(
        playerViewModel: FeatureViewModel,
        componentData: ComponentData<DetailType>
    ) {
        if (featureFlags.playlistEnabled) {
            playlistController = PlaylistNavigator(
                playerViewModel,
                componentData.model.playlistContent(),
                componentData.model.id
            )
        }
    }

    private fun createVideoPlayerConfig(
        videoId: String?,
        playerId: String,
        autoPlay: Boolean,
        componentData: ComponentData<DetailType>
    ): VideoPlayerConfig = VideoPlayerConfig(playerId, videoId, createVideoSettings(componentData), autoPlay)

    private fun createVideoSettings(cardData: ComponentData<DetailType>): VideoPlaybackSettings =
        VideoPlaybackSettings(
            noAd = cardData.model.noAd(),
            storyId = cardData.model.storyId(),
            byline = cardData.model.byline()
        )

    private fun isInPictureInPicture(): Boolean =
        pictureInPictureSubject?.value?.mode?.isActive == true

    private fun isFocused(videoPlayerFocusEvent: VideoPlayerFocusEvent): Boolean =
        videoPlayerFocusEvent is VideoPlayerFocusEvent.Focused

    private fun shouldRequestFocus(
        videoPlayerConfig: VideoPlayerConfig,
        playerViewModel: FeatureViewModel,
        event: VisibilityChange,
        componentData: ComponentData<DetailType>
    ): Boolean = shouldAutoPlay(videoPlayerConfig, playerViewModel, event) ||
        shouldResumeManualPlayback(videoPlayerConfig, event) ||
        componentData.model.supportSticky() && componentData.model.playInlineOnCardClick()

    private fun shouldRestoreSticky(
        componentData: ComponentData<DetailType>,
        event: VisibilityChange,
        isLandscape: Boolean
    ): Boolean = componentData.model.supportSticky() &&
        (event.percentage >= 80f || isLandscape && event.percentage >= 20f)

    private fun isStickyBinderActive(): Boolean =
        this is StickyPlayerComponent && stickyPlayerStateManager.state.isSticky

    private fun logDebug(method: String, playerId: String, message: String?) {
        Logging.debugLogger.log("[$method] playerId[$playerId] ${message ?: ""}")
    }

    private fun requestPlayContent(
        playerViewModel: FeatureViewModel,
        startType: StartType,
        videoPlayerConfig: VideoPlayerConfig,
        playerLocation: String
    ) {
        logDebug("requestPlayContent", videoPlayerConfig.playerId, "videoId[${videoPlayerConfig.videoId}]")
        val videoId = videoPlayerConfig.videoId
        if (videoId != null) {
            val settings = videoPlayerConfig.settings.copy(startType = startType)
            val params = settings.toAnalyticsParams().apply {
                put("containerId", videoPlayerConfig.settings.containerId ?: "")
            }
            playerViewModel.onEvent(
                PlayerAction.LoadContent(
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

    private fun updatePlayerVisibility(showVideoPlayer: Boolean, playerViewModel: FeatureViewModel) {
        if (showVideoPlayer) {
            playerViewModel.onEvent(PlayerAction.Attach)
            if (playerViewModel.state.playback.status == PlaybackStatus.ENDED) {
                playerViewModel.onEvent(ReplayAction)
            }
        } else if (!stickyPlayerStateManager.state.isSticky) {
            playerViewModel.onEvent(PlayerAction.Release(ReleaseReason.VIEW_CLEARED))
        }
    }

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
        if (cardData.model.playInlineOnCardClick() && videoId != null) {
            val startType = StartType.MANUAL
            startTypeOverride = startType
            stickyPlayerStateManager.restore(cardData.model.id)
            videoPlayerConfig.settings.startType = startType
            videoPlayerFocusManager.requestFocus(videoPlayerConfig.playerId, videoId, videoPlayerConfig.settings, 0)
            if (cardData.model.unMuteOnThumbnailTap()) {
                playerViewModel.onEvent(UnmuteAction)
            }
            videoPlayerFocusManager.setPlayMuted(!cardData.model.unMuteOnThumbnailTap())
        } else if (componentAction != null) {
            actionHandler(componentAction.withAutoPlay(videoPlayerConfig.autoPlay).withInlineMuted())
        }
    }

    private fun makeSticky(
        componentData: ComponentData<DetailType>,
        focusManager: VideoPlayerFocusManager,
        videoPlayerConfig: VideoPlayerConfig,
        playbackStatus: PlaybackStatus
    ) {
        if (canMakeSticky(componentData, videoPlayerConfig, playbackStatus)) {
            focusManager.clearFocus()
            stickyPlayerStateManager.makeSticky(
                componentData.model.id,
                startTypeOverride ?: stickyPlayerStateManager.state.startType
            )
        }
    }

    private fun restoreSticky(componentData: ComponentData<DetailType>) {
        if (isRestorable(componentData)) {
            stickyPlayerStateManager.restore(componentData.model.id)
        }
    }

    private fun canResumePlayback(
        componentData: ComponentData<DetailType>,
        playerViewModel: FeatureViewModel
    ): Boolean = componentData.model.supportSticky() && !stickyPlayerStateManager.state.isSticky &&
        playerViewModel.state.playback.status != PlaybackStatus.ENDED ||
        autoPlaySettingsRepository.isAutoPlayEnabled() ||
        StartType.MANUAL == stickyPlayerStateManager.state.startType

    private fun isStickyAvailable(componentData: ComponentData<DetailType>): Boolean =
        componentData.model.supportSticky() && !stickyPlayerStateManager.state.isSticky

    private fun shouldAutoPlay(
        videoPlayerConfig: VideoPlayerConfig,
        playerViewModel: FeatureViewModel,
        event: VisibilityChange
    ): Boolean = videoPlayerConfig.autoPlay &&
        playerViewModel.state.playback.status != PlaybackStatus.ENDED &&
        50f <= event.percentage

    private fun updatePlaylistControls(
        playerViewModel: FeatureViewModel,
        componentData: ComponentData<DetailType>
    ) {
        if (playerViewModel.state.features["base.playlistControl"] != null) {
            playlistController?.refresh()
        }
    }

    private fun shouldResumeManualPlayback(
        videoPlayerConfig: VideoPlayerConfig,
        event: VisibilityChange
    ): Boolean = videoPlayerConfig.focusEvent is VideoPlayerFocusEvent.Focused &&
        StartType.MANUAL == stickyPlayerStateManager.state.startType &&
        20f < event.percentage

    private fun ComponentAction.withInlineMuted(): ComponentAction =
        copy(
            action = action.copy(
                parameters = parameters.plusParams(mapOf("inlineVideoMuted" to isPlayerMuted().toString()))
            )
        )

    private fun canMakeSticky(
        componentData: ComponentData<DetailType>,
        videoPlayerConfig: VideoPlayerConfig,
        playbackStatus: PlaybackStatus
    ): Boolean {
        if (playbackStatus != PlaybackStatus.ENDED &&
            componentData.model.supportSticky() &&
            !stickyPlayerStateManager.state.isDismissed
        ) {
            if (!autoPlaySettingsRepository.isAutoPlayEnabled()) {
                val manual = StartType.MANUAL
                if (manual != videoPlayerConfig.settings.startType &&
                    manual != stickyPlayerStateManager.state.startType ||
                    stickyPlayerStateManager.state.isSticky
                ) {
                    return false
                }
            }
            return true
        }
        return false
    }

    private fun ComponentAction.withAutoPlay(autoPlay: Boolean): ComponentAction {
        val startType = if (autoPlay) StartType.AUTOSTART else StartType.MANUAL
        return copy(action = action.copy(parameters = parameters.withStartType(startType)))
    }

    private fun isRestorable(componentData: ComponentData<DetailType>): Boolean =
        componentData.model.supportSticky() && stickyPlayerStateManager.state.isSticky &&
            (autoPlaySettingsRepository.isAutoPlayEnabled() ||
                StartType.MANUAL == stickyPlayerStateManager.state.startType)

    private fun isPlaybackDisabled(): Boolean = disablePlaybackRepository.isPlaybackDisabled()

    private fun isPlayerMuted(): Boolean = videoPlayerFocusManager.isMuted()

    private fun createPlayerViewModel(
        playerId: String,
        autoPlay: Boolean,
        videoPlayerConfig: VideoPlayerConfig,
        componentData: ComponentData<DetailType>
    ): FeatureViewModel {
        val playerViewModel = playerViewModelFactory.create(playerId)
        logDebug("createPlayerViewModel", playerId, "$playerViewModel and doing initial setup")
        componentData.model.thumbnailUrl()?.let {
            playerViewModel.onEvent(ThumbnailUrlAction(it))
        }
        requestPlayContent(
            playerViewModel,
            if (autoPlay) StartType.AUTOSTART else StartType.MANUAL,
            videoPlayerConfig,
            playerType.location
        )
        componentData.model.thumbnailUrl()?.let {
            playerViewModel.onEvent(ThumbnailUrlAction(it))
        }
        playerViewModel.onEvent(PlayerAction.SetZoomAndScale(componentData.model.zoomAndScale()))
        if (componentData.model.loop()) {
            playerViewModel.onEvent(PlayerAction.EnableLoop)
        }
        if (componentData.model.persistentControls()) {
            playerViewModel.onEvent(SetControlsVisibilityAction("key", VisibilityState.FORCE_SHOW))
        }
        applyPlayerConfig(playerViewModel)
        createPlaylistController(playerViewModel, componentData)
        return playerViewModel
    }

    private fun shouldShowVideoPlayer(videoPlayerFocusEvent: VideoPlayerFocusEvent): Boolean =
        (isFocused(videoPlayerFocusEvent) || isStickyBinderActive()) && !isInPictureInPicture()

    private fun playerMode(videoPlayerConfig: VideoPlayerConfig): VideoPlayerMode =
        if (this is StickyPlayerComponent) VideoPlayerMode.STICKY else videoPlayerConfig.settings.playerMode

    private fun observePlaybackSettings(
        playerId: String,
        videoPlayerConfig: VideoPlayerConfig,
        disposables: CompositeDisposable
    ) {
        disposables.addDisposable(
            autoPlaySettingsRepository.autoPlaySettingChanges().subscribe { enabled ->
                if (videoPlayerFocusManager.hasFocus(playerId) && !enabled) {
                    videoPlayerFocusManager.releaseFocus(videoPlayerConfig.playerId, false)
                }
            }
        )
        disposables.addDisposable(
            disablePlaybackRepository.playbackDisabledChanges().subscribe { disabled ->
                if (videoPlayerFocusManager.hasFocus(playerId) && disabled) {
                    videoPlayerFocusManager.releaseFocus(videoPlayerConfig.playerId, false)
                }
            }
        )
    }
}
