/*
 * Renders a card's video component in Compose by pairing an embedded player fragment with the
 * card's own content, driven by events from VideoPlayerFocusManager2. Render builds one
 * VideoPlayerConfig per player id and subscribes to the manager's player-event, mute and tap
 * streams. Visibility changes from the enclosing list call notifyPlayerActive or
 * notifyPlayerInactive. The resulting UI state decides whether the AndroidView update attaches the
 * fragment through VideoPlayerContainer or removes it. The remembered config is mutable and shared
 * by composition, the visibility handler, click handling and fragment updates, which read and
 * write its playerUiState and startType.
 */
package com.evtetec.prism.cards.compose.ui.video

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentManager
import io.reactivex.rxkotlin.plusAssign
import com.evtetec.extensions.withQueryParameters
import com.evtetec.log.LogRegistry
import com.evtetec.media.common.analytics.PlaybackStartReason
import com.evtetec.media.common.utils.appendStartType
import com.evtetec.media.common.video.AutoPlaySettings
import com.evtetec.media.common.video.PlayerUiState
import com.evtetec.media.common.video.VideoPlayerEvent
import com.evtetec.media.common.video.VideoPlayerFocusManager2
import com.evtetec.media.common.video.model.ImmersiveType
import com.evtetec.media.common.video.model.VideoPlayerParams
import com.evtetec.model.core.AspectRatio
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.componentId
import com.evtetec.prism.card.findSectionValue
import com.evtetec.prism.cards.compose.CardRenderer
import com.evtetec.prism.cards.compose.helper.applyEdgeToEdge
import com.evtetec.prism.cards.compose.ui.lists.LazyContainerScrollStateProvider
import com.evtetec.prism.cards.compose.ui.lists.visibilityevents.VisibilityChange
import com.evtetec.prism.cards.compose.ui.lists.visibilityevents.visibilityPercentageChanges
import com.evtetec.prism.compose.cards.R
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch

/**
 * Base renderer whose subclasses supply the per-card answers through the abstract and open hooks,
 * while this class owns the player lifecycle.
 */
@Stable
abstract class VideoPlayerComponentBinder<DetailType : Card2>(
    private val fragmentManager: FragmentManager,
    private val videoPlayerFocusManager: VideoPlayerFocusManager2,
    protected val autoPlaySettingsRepository: AutoPlaySettings,
    private val actionHandler: (ComponentAction) -> Unit,
    private val scrollStateProvider: LazyContainerScrollStateProvider
) : CardRenderer.StandardCardRenderer<DetailType>, VideoComponentRenderer<DetailType> {

    /**
     * Playback starts automatically only when this returns true and the global auto-play setting
     * is also enabled.
     */
    abstract fun isAutoPlay(data: DetailType): Boolean
    /**
     * Passed to the player as containerId.
     */
    abstract fun getStoryId(data: DetailType): String?
    abstract fun getByline(data: DetailType): String?
    open fun getImmersiveType(data: DetailType): ImmersiveType = ImmersiveType.NONE

    /**
     * Feeds applyEdgeToEdge, whose modifier is shared by the player view and the rendered
     * component.
     */
    abstract fun isEdgeToEdgeVideo(data: DetailType): Boolean
    /**
     * Passed to the player as noAd.
     */
    abstract fun isNoAd(data: DetailType): Boolean
    /**
     * When true and a video id exists, a click starts inline playback instead of dispatching the
     * card's action.
     */
    abstract fun isPlayInlineOnCardClick(data: DetailType): Boolean

    /**
     * Decides whether the player stays shown while the focus manager reports ErrorState.
     */
    open fun showPlayerOnError(data: DetailType): Boolean = true
    /**
     * When true, an inline-play click also sends an unmuted state to the player.
     */
    open fun unMuteOnThumbnailTap(data: DetailType): Boolean = true

    /**
     * Used for taps reported by the focus manager; null means such a tap does nothing unless
     * inline play applies.
     */
    abstract fun createComponentAction(cardData: ComponentData<DetailType>): ComponentAction?

    @Composable
    abstract fun getVideoModel(cardData: DetailType): AspectRatio

    @Composable
    override fun Render(componentData: ComponentData<DetailType>) {
        // The detail id keys the remembered config, the visibility state and the DisposableEffect,
        // so a new id rebuilds all three.
        val playerId = componentData.detail.id
        // Prefers the featured video id from the videoData section and falls back to the component
        // id.
        val videoId = componentData.findSectionValue("videoData", "featuredVideoID")
            ?: componentData.componentId
        // Captured only when the config is first created for this player id; later setting changes
        // are handled by the auto-play subscription below.
        val autoPlay = isAutoPlay(componentData.detail) && autoPlaySettingsRepository.isAutoPlayEnabled()
        val videoMutedEvent by videoPlayerFocusManager.observeMutedState().subscribeAsState(initial = isInlineMuted())

        // Remembered per player id so that mutations to playerUiState and startType survive
        // recomposition.
        val playerConfig: VideoPlayerConfig = remember(playerId) {
            createPlayerConfig(videoId, playerId, autoPlay, componentData)
        }

        // Starts as HiddenState, so the player stays hidden until the manager emits an event for
        // this id.
        val videoPlayerEvent by videoPlayerFocusManager.observePlayerEvents(playerId)
            .subscribeAsState(initial = VideoPlayerEvent(playerId, PlayerUiState.HiddenState))

        // Written on every recomposition so the visibility handler, which runs outside
        // composition, sees the latest state.
        playerConfig.playerUiState = videoPlayerEvent.playerUiState

        // Reads the delegated event state inside derivedStateOf, so only a change in the resulting
        // Boolean triggers recomposition. States other than Playing and Error give false.
        val showVideoPlayer by remember(playerId) {
            derivedStateOf {
                when (videoPlayerEvent.playerUiState) {
                    is PlayerUiState.HiddenState -> false
                    is PlayerUiState.PlayingState -> true
                    is PlayerUiState.ErrorState -> showPlayerOnError(componentData.detail)
                    else -> videoPlayerEvent.playerUiState is PlayerUiState.PlayingState
                }
            }
        }

        // Logged on every recomposition, through the warning sink.
        logVideoEvent(
            "BIND RECOMPOSE",
            playerId,
            "videoId[$videoId]\n" +
                    "autoplay[${isAutoPlay(componentData.detail)}],\n" +
                    "videoMutedEvent[$videoMutedEvent]\n" +
                    "videoPlayerEvent[$videoPlayerEvent]\n" +
                    "showVideoPlayer $showVideoPlayer"
        )

        val coroutineScope = rememberCoroutineScope()
        // Filled by the AndroidView factory and read later by onDispose to remove the fragment.
        val componentViewRef = remember { Ref<VideoPlayerContainer>() }

        Box(
            modifier = Modifier.semantics(mergeDescendants = true) {},
            contentAlignment = Alignment.TopStart
        ) {
            // Adds the start-type and inline-muted query parameters before the action reaches
            // actionHandler.
            val onAction: (ComponentAction) -> Unit = remember {
                { action ->
                    actionHandler(action.withAnalytics(playerConfig).withInlineMutedExtra())
                }
            }
            // Runs click handling in the composition's coroutine scope, so it stops once this
            // composable leaves.
            val onThumbnailClick: (ComponentAction) -> Unit = remember {
                { action ->
                    coroutineScope.launch {
                        handleCardClick(componentData, action, playerConfig)
                    }
                }
            }

            renderFallback(componentData, showVideoPlayer, onAction, onThumbnailClick)

            val videoModifier = Modifier.applyEdgeToEdge(isEdgeToEdgeVideo(componentData.detail))
            RenderVideoPlayer(
                playerConfig,
                videoModifier,
                showVideoPlayer,
                componentViewRef,
                playerId,
                componentData
            ) {
                // The component receives the bare actionHandler, so its own actions carry neither
                // analytics nor the muted parameter.
                renderComponent(componentData, showVideoPlayer, videoModifier, actionHandler, onThumbnailClick)
            }
        }

        // Called on every recomposition; it only acts while this player is the active one.
        MuteVideoPlayer(videoMutedEvent, playerId)

        DisposableEffect(playerId) {
            val disposables = CompositeDisposable()

            // Taps reported by the manager go through the same path as a thumbnail click, using a
            // freshly created action.
            disposables += videoPlayerFocusManager.observeTapEvents(playerId)
                .subscribe {
                    handleCardClick(componentData, createComponentAction(componentData), playerConfig)
                }

            // Turning auto-play off while this player is active deactivates it; turning it on does
            // nothing here.
            disposables += autoPlaySettingsRepository.observeAutoPlayChanges()
                .subscribe { enabled ->
                    if (videoPlayerFocusManager.isActivePlayer(playerId) && !enabled) {
                        videoPlayerFocusManager.notifyPlayerInactive(playerConfig.playerId, false)
                    }
                }

            // Deactivates the player before removing its fragment, then stops both subscriptions.
            onDispose {
                logVideoEvent("bind", playerId, "onDispose")
                videoPlayerFocusManager.notifyPlayerInactive(playerId, false)
                componentViewRef.value?.removeVideoPlayerFragment()
                disposables.dispose()
            }
        }
    }

    @Composable
    private fun RenderVideoPlayer(
        playerConfig: VideoPlayerConfig,
        modifier: Modifier,
        showVideoPlayer: Boolean,
        videoPlayerContainerRef: Ref<VideoPlayerContainer>,
        playerId: String,
        componentData: ComponentData<DetailType>,
        content: @Composable () -> Unit
    ) {
        // Read during composition, but the factory runs only once per view and binds only that
        // first value.
        val aspectRatio = getVideoModel(componentData.detail)
        // The handler is remembered per config, so its pending flag survives recomposition.
        val playerModifier = modifier
            .visibilityPercentageChanges(
                scrollStateProvider,
                remember(playerConfig) { createVisibilityChangeHandler(playerConfig) }
            )
            .wrapContentHeight()

        // The factory inflates the container and stores it in the ref. The update step then shows
        // or removes the fragment according to showVideoPlayer.
        AndroidView(
            factory = { context ->
                val container = LayoutInflater.from(context)
                    .inflate(R.layout.video_player_container, null, false) as ViewGroup
                val videoPlayerContainer = VideoPlayerContainer(container, fragmentManager)
                videoPlayerContainer.bind(playerId, aspectRatio)
                videoPlayerContainerRef.value = videoPlayerContainer
                container
            },
            modifier = playerModifier,
            update = {
                updateVideoPlayerFragment(showVideoPlayer, playerConfig, videoPlayerContainerRef.value)
            }
        )
        // Emitted after the AndroidView inside the caller's Box, so it is stacked over the player
        // at top start.
        content()
    }

    /**
     * Current global mute value, used for the initial mute state, the fragment params and the
     * action's muted parameter.
     */
    private fun isInlineMuted(): Boolean {
        return videoPlayerFocusManager.isPlayerMuted()
    }

    private fun createPlayerConfig(
        videoId: String?,
        playerId: String,
        autoPlay: Boolean,
        cardData: ComponentData<DetailType>
    ): VideoPlayerConfig {
        return VideoPlayerConfig(
            playerId = playerId,
            videoId = videoId,
            videoPlayerParams = createPlayerModel(cardData),
            autoPlay = autoPlay
        )
    }

    /**
     * Built once with the config; startType on the result is mutated later by clicks and by
     * fragment removal.
     */
    private fun createPlayerModel(cardData: ComponentData<DetailType>): VideoPlayerParams {
        return VideoPlayerParams(
            noAd = isNoAd(cardData.detail),
            containerId = getStoryId(cardData.detail),
            containerByline = getByline(cardData.detail),
            immersiveType = getImmersiveType(cardData.detail)
        )
    }

    private fun logVideoEvent(tag: String, playerId: String, message: String?) {
        LogRegistry.warningSink.log("[$tag] playerId[$playerId] ${message.orEmpty()}")
    }

    // Keeps whether the player was last asked to play, so a lower visibility threshold applies afterwards.
    private fun createVisibilityChangeHandler(playerConfig: VideoPlayerConfig): (VisibilityChange) -> Unit {
        return object : (VisibilityChange) -> Unit {
            private var videoPlaybackPending = false

            override fun invoke(visibilityChange: VisibilityChange) {
                logVideoEvent(
                    "onVisibilityChangedEvent",
                    playerConfig.playerId,
                    "event: $visibilityChange, videoId[${playerConfig.videoId}]"
                )

                // && binds tighter than ||. An auto-play card qualifies at 50% or more. Otherwise
                // a card that is pending, playing or manually started needs more than 20%. For
                // example, auto-play at 60% gives true; manual at 30% gives true; manual at
                // exactly 20% gives false.
                val shouldPlayVideo: Boolean =
                    if (playerConfig.autoPlay && 50.0f <= visibilityChange.percentage
                        || (videoPlaybackPending
                                || PlayerUiState.PlayingState == playerConfig.playerUiState
                                || PlaybackStartReason.MANUAL == playerConfig.videoPlayerParams.startType)
                        && 20.0f < visibilityChange.percentage
                    ) {
                        true
                    } else {
                        false
                    }

                // Activation requires a video id. Without one, nothing is sent even when
                // shouldPlayVideo is true, but the pending flag is still set.
                if (shouldPlayVideo && playerConfig.videoId != null) {
                    videoPlayerFocusManager.notifyPlayerActive(
                        playerConfig.playerId,
                        playerConfig.videoId,
                        playerConfig.videoPlayerParams,
                        visibilityChange.y
                    )
                } else if (!shouldPlayVideo) {
                    // Passes the current auto-play setting along with the deactivation.
                    videoPlayerFocusManager.notifyPlayerInactive(
                        playerConfig.playerId,
                        autoPlaySettingsRepository.isAutoPlayEnabled()
                    )
                }
                // Updated after notifying, so the next event can use the lower 20% threshold if
                // this one asked to play.
                videoPlaybackPending = shouldPlayVideo
            }
        }
    }

    private fun updateVideoPlayerFragment(
        showVideoPlayer: Boolean,
        playerConfig: VideoPlayerConfig,
        videoPlayerContainer: VideoPlayerContainer?
    ) {
        logVideoEvent(
            "UPDATE_VIDEO_PLAYER_FRAGMENT",
            playerConfig.playerId,
            "UPDATE VIDEO FRAGMENT showVideoPlayer[$showVideoPlayer]"
        )
        // Nothing to do until the factory has created the container.
        videoPlayerContainer ?: return
        if (showVideoPlayer) {
            playerConfig.videoId ?: return

            // Sends a copy carrying the current mute value; the shared config's params are not
            // modified.
            videoPlayerContainer.showVideoPlayerFragment(
                playerConfig.copy(
                    videoPlayerParams = playerConfig.videoPlayerParams.copy(isMuted = isInlineMuted())
                )
            ) { reattached: Boolean ->
                if (videoPlayerFocusManager.isActivePlayer(playerConfig.playerId) && reattached) {
                    logVideoEvent("showVideoPlayerAndPlayVideo", playerConfig.playerId, "REATTACHED")
                    videoPlayerFocusManager.resendPlayCommand(
                        playerConfig.playerId,
                        playerConfig.videoId,
                        playerConfig.videoPlayerParams.copy(isMuted = isInlineMuted())
                    )
                }
            }
        } else {
            // Once hidden, startType returns to AUTOSTART, so the manual case no longer keeps the
            // lower visibility threshold.
            videoPlayerContainer.removeVideoPlayerFragment()
            playerConfig.videoPlayerParams.startType = PlaybackStartReason.AUTOSTART
        }
    }

    private fun handleCardClick(
        cardData: ComponentData<DetailType>,
        componentAction: ComponentAction?,
        playerConfig: VideoPlayerConfig
    ) {
        val videoId: String? = playerConfig.videoId
        val playerId: String = playerConfig.playerId
        if (isPlayInlineOnCardClick(cardData.detail) && videoId != null) {
            // Marks the start as MANUAL, which lets later visibility events keep playback alive
            // above 20%.
            playerConfig.videoPlayerParams.startType = PlaybackStartReason.MANUAL

            // Activated with a position of 0, unlike visibility-driven activation, which passes
            // the view's y.
            videoPlayerFocusManager.notifyPlayerActive(
                playerConfig.playerId,
                videoId,
                playerConfig.videoPlayerParams,
                0
            )

            // Sends false as the mute value for this player.
            if (unMuteOnThumbnailTap(cardData.detail)) {
                videoPlayerFocusManager.sendToggleMuteCommand(playerId, false)
            }
        } else if (componentAction != null) {
            // Used when inline play does not apply or no video id exists; with a null action the
            // click is ignored.
            actionHandler(componentAction.withAnalytics(playerConfig).withInlineMutedExtra())
        }
    }

    private fun ComponentAction.withAnalytics(playerConfig: VideoPlayerConfig): ComponentAction {
        // Based on the card's autoPlay flag rather than on the params' current startType. For
        // example, autoPlay true appends AUTOSTART even after a manual start.
        val startType =
            if (playerConfig.autoPlay) PlaybackStartReason.AUTOSTART
            else PlaybackStartReason.MANUAL

        return copy(action = action.copy(uri = uri.appendStartType(startType)))
    }

    private fun ComponentAction.withInlineMutedExtra(): ComponentAction {
        // Adds inlineVideoMuted as "true" or "false", taken from the manager's mute value at the
        // time of the call.
        return copy(
            action = action.copy(uri = uri.withQueryParameters(
                mapOf("inlineVideoMuted" to "${isInlineMuted()}")
            ))
        )
    }

    @Composable
    fun MuteVideoPlayer(
        isMuted: Boolean,
        playerId: String
    ) {
        // Checked during composition; the command is sent in a SideEffect, so it goes out only
        // after composition succeeds.
        if (videoPlayerFocusManager.isActivePlayer(playerId)) {
            logVideoEvent("muteVideoPlayer", playerId, "mute: $isMuted")
            SideEffect {
                videoPlayerFocusManager.sendToggleMuteCommand(playerId, isMuted)
            }
        }
    }

}
