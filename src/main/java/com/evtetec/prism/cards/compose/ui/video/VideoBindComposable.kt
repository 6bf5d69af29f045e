/*
 * Binds one card component to the shared video player as a composable. invoke picks the video id,
 * then keeps a player config and a feature view model per component id, and starts effects that
 * report binding, autoplay focus and playback start. Visibility events from the player feed both
 * playerConfig.update and a derived flag that decides whether player content is shown. Mute state
 * flows both ways: mute and unmute actions from the controls drive muteVideoPlayer, and the
 * player's boolean events go back to the view model as actions. bindSubscriptions owns the Rx
 * subscriptions for one id and releases them before onPlayerUnbound runs.
 */
package com.evtetec.prism.cards.compose.ui.video

import android.content.Context
import android.view.OrientationEventListener
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.evtetec.extension.rx.addDisposable
import com.evtetec.media.common.analytics.PlaybackStartReason
import com.evtetec.media.common.video.PlayerUiState
import com.evtetec.media.player.common.event.PlayerState
import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureViewModel
import com.evtetec.media.ui.feature.controls.experience.MuteAction
import com.evtetec.media.ui.feature.controls.experience.UnmuteAction
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.findComponentId
import com.evtetec.prism.card.findSectionValue
import com.evtetec.prism.cards.compose.helper.fillWidthWithAspectRatio
import com.evtetec.prism.cards.ui.webview.WebViewAction
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Implements the composable function type, so an instance can be passed wherever a composable
 * lambda is expected; videoIdState is shared mutable state that is also handed to onPlayerUnbound.
 */
internal class VideoBindComposable(
    private val data: ComponentData,
    private val binder: VideoComposePlayerComponentBinder,
    private val videoIdState: MutableState<String?>,
    private val context: Context,
    private val index: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val id = data.detail.id
        // The playlist-selected id wins only when the flag is on, the detail has playlist content
        // and the id is non-empty; with videoIdState holding "" or null this falls back to
        // featuredVideoID, then to the component id.
        val videoId = if (binder.featureFlags.isEnabled() && binder.getPlaylistContent(data.detail).isNotEmpty() && videoIdState.value?.isNotEmpty() == true) {
            videoIdState.value
        } else {
            data.findSectionValue("videoData", "featuredVideoID")
                ?: data.findComponentId()
        }
        // Autoplay needs both the card's own setting and the repository-wide setting.
        val remoteAutoplay = binder.autoPlay(data.detail) && binder.autoPlaySettingsRepository.isEnabled()
        // Keyed on id only, so a new videoId under the same id keeps the existing config.
        val playerConfig = remember(id) {
            binder.createViewModel(videoId, id, remoteAutoplay, data)
        }
        // Until the player emits, the state is Empty for the video id, or for "" when none was
        // found.
        val videoPlayerEvent = binder.videoPlayer.getVisibilityEvent(id).subscribeAsState(initial = PlayerUiState.Empty(videoId ?: ""))
        // Runs on every recomposition, so each new visibility value is pushed into the config.
        playerConfig.update(videoPlayerEvent.value)
        // Keyed on the component index, so the focus change runs again when the card changes
        // position.
        LaunchedEffect(binder.componentIndex(data.detail)) {
            binder.applyAutoplayFocusChange(data)
        }
        val isMuted = remember(id) {
            // Uses the mute service's observation when a service is present, otherwise the
            // binder's own isMutedState.
            binder.muteService?.observeMute() ?: binder.isMutedState
        }
        val viewModel = remember(id) {
            binder.createViewModelWithState(id, remoteAutoplay, playerConfig, data)
        }

        LaunchedEffect(id) {
            binder.onPlayerBound(viewModel, isMuted, id, playerConfig, videoId, data)
        }

        // mute state requested through the player controls
        val mutePlayerAction = remember(viewModel) {
            // Turns control events into a flow of booleans: true for MuteAction, false for
            // UnmuteAction; all other events are dropped.
            viewModel.events
                .filter { it is MuteAction || it is UnmuteAction }
                .map { it is MuteAction }
        }

        val showVideoPlayer = remember(id) {
            // Recomputes only when the visibility state it reads changes, not on every
            // recomposition.
            derivedStateOf {
                isPlaybackActive(binder, videoPlayerEvent)
            }
        }

        // Playback start is attempted only while resumed and not ended; LaunchedEffect(Unit) runs
        // once for as long as this branch stays in composition.
        if (LocalLifecycleOwner.current.lifecycle.currentState == Lifecycle.State.RESUMED && viewModel.playerViewState.value.playerState != PlayerState.ENDED) {
            LaunchedEffect(Unit) {
                binder.startPlaybackIfNeeded(showVideoPlayer, viewModel)
            }
        }
        binder.logVideoEvent("BIND RECOMPOSE", id,
            "videoId[$videoId]\n" +
                "autoplay[${binder.autoPlay(data.detail)}],\n" +
                "startType[${playerConfig.playerConfig.startType}],\n" +
                "mutePlayerAction[$mutePlayerAction]\n" +
                "playerViewState[${viewModel.playerViewState.value}]\n" +
                "videoPlayerEvent[${videoPlayerEvent.value}]\n" +
                "showVideoPlayer[${showVideoPlayer.value}]\n"
        )
        val coroutineScope = rememberCoroutineScope()
        Box {
            val onAction = remember(playerConfig) {
                { cc: ComponentAction ->
                    binder.componentEventHandler(binder.toComponentEvent(binder.enrichAction(cc, playerConfig.trackingData)))
                }
            }
            // The launched coroutine belongs to the composition scope and is cancelled when this
            // composable leaves; the trailing Unit makes the lambda return Unit rather than the
            // Job.
            val onClick = remember(data, playerConfig, viewModel) {
                { cc: ComponentAction ->
                    coroutineScope.launch {
                        binder.launchAction(data, cc, playerConfig, viewModel)
                    }
                    Unit
                }
            }
            val show = showVideoPlayer.value
            binder.renderVideoContainer(
                data,
                show,
                onAction,
                onClick
            )
            // Fills the width at the card's aspect ratio, then clips to the card's surface shape.
            val modifier = Modifier
                .fillWidthWithAspectRatio(binder.getVideoPlayerAspectRatio(data.detail))
                .clip(binder.getPlayerSurfaceShape(data.detail))
            binder.VideoPlayerHost(id, data, playerConfig, viewModel) {
                binder.VideoPlayerContent(viewModel, data, modifier, onClick, showVideoPlayer.value)
            }
        }
        // Runs during composition each time the check passes: start type comes from the sticky
        // manager's reason, defaulting to AUTOSTART, and playback starts at position 0.
        if (binder.shouldPlayInline(data, viewModel)) {
            playerConfig.playerConfig.setStartType(binder.stickyPlayerStateManager.playbackState.startReason ?: PlaybackStartReason.AUTOSTART)
            playerConfig.playerConfig.setMuted(binder.withMutedExtras(playerConfig))
            binder.videoPlayer.playVideo(playerConfig.videoId, playerConfig.containerId ?: "", playerConfig.playerConfig, 0)
        }
        // Holds the last orientation reported by the listener below, kept per id.
        val previousPlayerEvent = remember(id) { mutableIntStateOf(0) }
        // Uses isMuted until the controls flow emits its first value.
        binder.muteVideoPlayer(mutePlayerAction.collectAsState(initial = isMuted).value, id)
        DisposableEffect(id) {
            bindSubscriptions(binder, data, id, playerConfig, viewModel, context, previousPlayerEvent, index, videoIdState)
        }
    }

    private fun isPlaybackActive(binder: VideoComposePlayerComponentBinder, event: State<PlayerUiState>): Boolean = binder.shouldHandleFocusEvent(event.value)

    private fun DisposableEffectScope.bindSubscriptions(binder: VideoComposePlayerComponentBinder, data: ComponentData, id: String, playerConfig: CardPlayerConfig, viewModel: FeatureViewModel, context: Context, previousPlayerEvent: MutableIntState, index: Int, videoIdState: MutableState<String?>): DisposableEffectResult {
        val disposable = CompositeDisposable()
        disposable.addDisposable(
            binder.videoPlayer
                .playerEvents()
                .distinctUntilChanged()
                .subscribe {
                    // forward the player's mute state to the controls
                    if (it) {
                        viewModel.sendEvent(MuteAction)
                    } else {
                        viewModel.sendEvent(UnmuteAction)
                    }
            }
        )

        if (binder.supportSticky(data.detail)) {
            // Stored on the binder, replacing any earlier listener, and enabled only for cards
            // that support sticky mode.
            binder.orientationEventListener = object : OrientationEventListener(context) {
                override fun onOrientationChanged(orientation: Int) {
                    previousPlayerEvent.intValue = orientation
                }
            }
            binder.orientationEventListener.enable()
        }

        if (binder.webViewInteractionSubject != null) {
            // Only Click actions react here, hiding the sticky player for this id.
            disposable.addDisposable(binder.webViewInteractionSubject.subscribe { action ->
                when (action) {
                    is WebViewAction.Click -> {
                        binder.stickyPlayerStateManager.hide(id)
                    }
                }
            })
        }

        // The binder adds its subscriptions to the same composite, so they are disposed together
        // with these.
        binder.subscribeToStreams(id, playerConfig, disposable)
        return onDispose {
            // Subscriptions are released before the binder is told the player is unbound.
            disposable.dispose()
            binder.onPlayerUnbound(id, index, data, playerConfig, viewModel, videoIdState, previousPlayerEvent)
        }
    }
}
