/*
 * Turns each processed PlayerEvent, with the view state before and after it, into at most one side
 * effect, and often performs direct work instead of returning one. That direct work is rewriting
 * the shared playerContext on the MediaPlayerManager, emitting relay events keyed by playerId, or
 * dispatching analytics through the courier, which is skipped when the courier is null. Two fields
 * keep state between calls: errorType records which paywall was last opened, and roadblockShown,
 * once true, stops authorization errors from opening another paywall. Event types not matched fall
 * to the final branch and produce nothing.
 */
package com.evtetec.media.video.viewmodel

import com.evtetec.dtci.cuento.telx.media.MediaPlayerManager
import com.evtetec.dtci.cuento.telx.media.PlayerStartType
import com.evtetec.dtci.cuento.telx.media.events.PictureInPictureOrigin
import com.evtetec.media.common.player.PlayerErrorType
import com.evtetec.media.common.player.PlayerState
import com.evtetec.media.common.relay.PlayerEventRelay
import com.evtetec.media.player.model.StreamType
import com.evtetec.media.player.telx.analytics.CourierRepository
import com.evtetec.media.video.model.PlayerLocation
import com.evtetec.media.video.model.PresentationType
import com.evtetec.model.core.AccessLevel
import com.evtetec.mvi.SideEffect
import com.evtetec.mvi.SideEffectFactory
import com.evtetec.mvi.events.ViewEvent
import com.evtetec.navigation.Arguments

class PlayerSideEffectFactory(
    private val builderContext: MediaPlayerManager,
    private val mediaPlayerEventRelay: PlayerEventRelay,
    private val courierRepository: CourierRepository
) : SideEffectFactory<PlayerEvent, VideoPlayerViewState> {

    /**
     * Set by RetryFromPaywall or by a roadblock dismissal and never reset to false here, so after
     * that point isAuthorizationPrompt is false for the rest of this instance.
     */
    private var roadblockShown = false
    /**
     * ROADBLOCK after an authorization paywall, GENERIC after TriggerGenericPaywall; only
     * ROADBLOCK lets NetworkLost return DismissRoadblock.
     */
    private var errorType: AdKind? = null

    /**
     * A getter rather than a stored copy, so each copy() below starts from whatever playerContext
     * the manager holds at that moment.
     */
    private val currentMediaState get() = builderContext.playerContext

    override fun createSideEffect(
        result: PlayerEvent,
        currentViewState: VideoPlayerViewState,
        nextViewState: VideoPlayerViewState
    ): SideEffect? = when (result) {
        is PlayerEvent.Initialize -> {
            // Only bingeCount and startType are replaced; every other context field carries over.
            builderContext.playerContext = currentMediaState.copy(
                bingeCount = result.bingeCount,
                startType = result.startType
            )
            null
        }

        is PlayerEvent.ToggleQualityMenu -> {
            // Decided purely by nextViewState: PRESENTATION gives EnterPresentationMode, any other
            // state gives ExitPresentationMode, and a null or empty playerId gives nothing.
            createPresentationMode(nextViewState = nextViewState)
        }

        is PlayerEvent.ScreenRotated -> currentViewState.videoId?.let {
            PlayerSideEffect.Share(
                videoId = it,
                title = currentViewState.contentMetadata.title,
                shareUrl = currentViewState.contentMetadata.canonicalUrl
            )
        }

        is PlayerEvent.TogglePictureInPictureMode -> {
            // Entering PiP is recorded as manually triggered, and leaving it as NO_PIP.
            val pipOrigin =
                if (result.enterInPictureInPictureMode) PictureInPictureOrigin.MANUALLY_TRIGGERED
                else PictureInPictureOrigin.NO_PIP
            builderContext.playerContext = currentMediaState.copy(pictureInPictureOrigin = pipOrigin)
            // The context is updated even when the courier is null and the analytics event is
            // dropped.
            courierRepository.courier?.dispatch(
                event = com.evtetec.dtci.cuento.telx.media.events.PlayerEvent.PictureInPictureChangedEvent(
                    pipOrigin
                )
            )

            null
        }

        is PlayerEvent.ToggleSettings -> {
            // Set player in presentation mode when settings are open
            // and not in presentation mode when they're not (i.e. toggled closed)
            when {
                // Settings opening from a non-presentation state forces PRESENTATION, so with
                // playerId "p1" this yields EnterPresentationMode("p1"); closing forces
                // NON_PRESENTATION and yields ExitPresentationMode. When wasPresentation is true,
                // neither branch matches and nothing is returned.
                !result.wasPresentation && result.visible -> createPresentationMode(
                    nextViewState.copy(
                        displayState = nextViewState.displayState.copy(
                            state = PresentationType.PRESENTATION
                        )
                    )
                )
                !result.wasPresentation && !result.visible -> createPresentationMode(
                    nextViewState.copy(
                        displayState = nextViewState.displayState.copy(
                            state = PresentationType.NON_PRESENTATION
                        )
                    )
                )
                else -> null
            }
        }

        is PlayerEvent.PlaybackEnded -> {
            // Any non-null playerId is used, including an empty one, unlike ControlsHidden and
            // PlayerException, which skip empty ids.
            currentViewState.playerId?.let { playerId ->
                mediaPlayerEventRelay.emitEvent(
                    emittableEvent = com.evtetec.media.common.relay.PlayerEvent.Complete(
                        playerId = playerId
                    )
                )
            }
            null
        }

        is PlayerEvent.RetryFromPaywall -> {
            // Marking the roadblock as shown means the retried playback will not bounce straight
            // back to the paywall on another authorization error.
            roadblockShown = true
            null
        }

        is PlayerEvent.NetworkLost -> {
            dismissRoadblock()
        }

        is PlayerEvent.PlayerException -> {
            createNavigateToPaywall(
                result = result,
                currentViewState = currentViewState,
                nextViewState = nextViewState
            )
        }

        is PlayerEvent.Resume -> {
            // Resume never produces an effect; it only changes the start type when the player is
            // currently in an error state.
            restartOnError(currentViewState = currentViewState)
        }

        is PlayerEvent.ToggleMuteAudio -> {
            // The mute flag is stored in the shared context first, and then broadcast so other
            // listeners see the same value.
            builderContext.playerContext = currentMediaState.copy(
                isMuted = result.isMuted
            )

            mediaPlayerEventRelay.emitEvent(
                emittableEvent = com.evtetec.media.common.relay.PlayerEvent.MuteChange(
                    playerId = result.playerId,
                    isMuted = result.isMuted
                )
            )

            null
        }

        is PlayerEvent.LearnMore -> PlayerSideEffect.LearnMore(url = result.url)

        is PlayerEvent.SkipNext -> {
            mediaPlayerEventRelay.emitEvent(
                emittableEvent = com.evtetec.media.common.relay.PlayerEvent.SkipNext(
                    playerId = result.playerId,
                    mediaId = result.mediaId
                )
            )

            null
        }

        is PlayerEvent.SkipPrevious -> {
            mediaPlayerEventRelay.emitEvent(
                emittableEvent = com.evtetec.media.common.relay.PlayerEvent.SkipPrevious(
                    playerId = result.playerId,
                    mediaId = result.mediaId
                )
            )

            null
        }

        is PlayerEvent.ContentChange -> {
            // Each content change counts as one more binge step started manually, e.g. bingeCount
            // 2 becomes 3 with startType MANUAL.
            builderContext.playerContext = currentMediaState.copy(
                bingeCount = currentMediaState.bingeCount + 1,
                startType = PlayerStartType.MANUAL
            )

            mediaPlayerEventRelay.emitEvent(
                emittableEvent = com.evtetec.media.common.relay.PlayerEvent.ContentChange(
                    playerId = result.playerId,
                    media = result.contentId
                )
            )

            null
        }

        is PlayerEvent.ProgramChange -> {
            mediaPlayerEventRelay.emitEvent(
                emittableEvent = com.evtetec.media.common.relay.PlayerEvent.ProgramChange(
                    playerId = result.playerId,
                    media = result.contentId
                )
            )

            null
        }

        is PlayerEvent.TriggerGenericPaywall -> {
            // GENERIC rather than ROADBLOCK, so a later NetworkLost will not dismiss this paywall;
            // a null videoId is sent as an empty string.
            errorType = AdKind.GENERIC

            PlayerSideEffect.NavigateToPaywall(
                paywallType = Arguments.SportArguments.PaywallType.Subscription,
                meterRemaining = getMeterRemaining(currentViewState),
                videoId = result.videoId ?: ""
            )
        }

        is PlayerEvent.UpdateDisplayState -> {
            // The origin enum is stored by its name string, and the view type by its stringValue.
            builderContext.playerContext = currentMediaState.copy(
                origin = result.origin.name,
                mediaPageViewType = result.mediaPageViewType.stringValue
            )

            null
        }

        is PlayerEvent.PreparedMediaPlayer -> {
            // isLiveVideo is true only for LIVE streams; any other stream type stores false.
            builderContext.playerContext = currentMediaState.copy(
                isLiveVideo = result.mediaPlayer.mediaInfo.streamType == StreamType.LIVE
            )

            null
        }

        is PlayerEvent.LifecycleStart -> {
            courierRepository.courier?.dispatch(ViewEvent.Ready)
            null
        }

        is PlayerEvent.LifecycleStop -> {
            courierRepository.courier?.dispatch(ViewEvent.Cancelled)
            null
        }

        is PlayerEvent.PausePlayback -> {
            // Only pauses not initiated by the user are reported as a paused session.
            if (!result.fromUser) {
                courierRepository.courier?.dispatch(
                    com.evtetec.dtci.cuento.telx.media.events.PlayerEvent.SessionPaused()
                )
            }

            null
        }

        is PlayerEvent.PlayAdBreak -> {
            // Asks other players to pause using the current player's id; with no id, no effect is
            // produced.
            currentViewState.playerId?.let {
                PlayerSideEffect.PausePlaybackOthers(
                    it
                )
            }
        }

        is PlayerEvent.ControlsHidden -> {
            // Uses the id from the next state and emits PlayerTap only for a non-empty id.
            nextViewState.playerId?.let {
                if (it.isNotEmpty()) {
                    mediaPlayerEventRelay.emitEvent(
                        emittableEvent = com.evtetec.media.common.relay.PlayerEvent.PlayerTap(
                            playerId = it
                        )
                    )
                }
            }

            null
        }

        else -> {
            null
        }
    }

    /**
     * Returns DismissRoadblock only after an authorization paywall, and marks it shown so no
     * further authorization paywall opens. errorType is left as ROADBLOCK, so repeated NetworkLost
     * events each return the dismissal again.
     */
    private fun dismissRoadblock() =
        if (errorType == AdKind.ROADBLOCK) PlayerSideEffect.DismissRoadblock.also {
            roadblockShown = true
        } else {
            null
        }

    /**
     * First emits PlayerError for any non-empty next playerId, whatever follows; the result of
     * that first let is discarded, so it only orders the steps. A paywall effect follows only for
     * an authorization prompt when the next state has a non-empty videoId; every other exception
     * yields null.
     */
    private fun createNavigateToPaywall(
        result: PlayerEvent.PlayerException,
        currentViewState: VideoPlayerViewState,
        nextViewState: VideoPlayerViewState
    ) =
        nextViewState.playerId?.let {
            if (it.isNotEmpty()) {
                mediaPlayerEventRelay.emitEvent(
                    com.evtetec.media.common.relay.PlayerEvent.PlayerError(
                        playerId = it
                    )
                )
            }
        }.let {
            when {
                result.isAuthorizationPrompt(currentViewState = currentViewState) &&
                    nextViewState.videoId?.isNotEmpty() == true -> {
                    errorType = AdKind.ROADBLOCK

                    // The when has no else, so every AccessLevel value maps to a paywall: metered
                    // and login-gated content go to Login, while ungated and entitlement-gated
                    // content go to Subscription.
                    val paywallType = when (currentViewState.accessType) {
                        AccessLevel.METERED -> {
                            Arguments.SportArguments.PaywallType.Login
                        }
                        AccessLevel.REQUIRES_LOGIN -> {
                            Arguments.SportArguments.PaywallType.Login
                        }
                        AccessLevel.UNGATED -> {
                            Arguments.SportArguments.PaywallType.Subscription
                        }
                        AccessLevel.REQUIRES_ENTITLEMENTS -> {
                            Arguments.SportArguments.PaywallType.Subscription
                        }
                    }

                    PlayerSideEffect.NavigateToPaywall(
                        paywallType = paywallType,
                        meterRemaining = getMeterRemaining(currentViewState),
                        videoId = nextViewState.videoId ?: ""
                    )
                }
                else -> {
                    null
                }
            }
        }

    /**
     * Reports the remaining count only when the banner is content metering; every other banner
     * state gives null.
     */
    private fun getMeterRemaining(viewState: VideoPlayerViewState) =
        if (viewState.bannerState is MeteringState.Metered.ContentMetering) {
            (viewState.bannerState as MeteringState.Metered.ContentMetering).remaining
        } else {
            null
        }

    /**
     * All three must hold: an AUTHORIZATION error, no roadblock shown yet in this instance, and a
     * player currently in fullscreen.
     */
    private fun PlayerEvent.PlayerException.isAuthorizationPrompt(currentViewState: VideoPlayerViewState) =
        playerErrorType == PlayerErrorType.AUTHORIZATION &&
            !roadblockShown &&
            currentViewState.origin == PlayerLocation.FULLSCREEN

    /**
     * Shared by the quality menu and settings toggles: the display state chooses Enter or Exit,
     * and both paths return null for a missing or empty playerId.
     */
    private fun createPresentationMode(nextViewState: VideoPlayerViewState) =
        if (nextViewState
                .displayState
                .state == PresentationType.PRESENTATION
        ) {
            nextViewState.playerId?.let {
                if (it.isNotEmpty()) {
                    PlayerSideEffect.EnterPresentationMode(playerId = it)
                } else {
                    null
                }
            }
        } else if (
            nextViewState
                .displayState
                .state != PresentationType.PRESENTATION
        ) {
            nextViewState.playerId?.let {
                if (it.isNotEmpty()) {
                    PlayerSideEffect.ExitPresentationMode(playerId = it)
                } else {
                    null
                }
            }
        } else {
            null
        }

    /**
     * Marks the next start as an error restart only when the current status is Error; it always
     * returns null, so Resume emits no side effect.
     */
    private fun restartOnError(currentViewState: VideoPlayerViewState): PlayerSideEffect? {
        if (currentViewState.playerStatus is PlayerState.Error) {
            builderContext.setStartType(
                startType = PlayerStartType
                    .ERROR_RESTART
            )
        }
        return null
    }
}
