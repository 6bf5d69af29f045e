/*
 * Turns the current VideoPlayerViewState plus one PlayerEvent into the next view state, using only
 * those two inputs. reduce matches every event in one exhaustive when. It either builds a changed
 * copy or hands back the same instance for events that change nothing here. Private extension
 * helpers share the repeated work: reading access level and metering into a MeteringState,
 * resetting on create, flipping the presentation type, and applying bookmark and control settings.
 * Because no branch mutates its input, callers can keep the old state for comparison.
 */
package com.evtetec.media.video.viewmodel

import com.evtetec.media.common.player.PlayerState
import com.evtetec.media.video.model.PlayerLocation
import com.evtetec.media.video.model.PresentationType
import com.evtetec.model.core.AccessLevel
import com.evtetec.model.core.ContentMetering2
import com.evtetec.mvi.MviReducer

/**
 * Holds no fields, so one instance can serve any number of reduce calls without carrying anything
 * between them.
 */
class VideoPlayerReducer : MviReducer<PlayerEvent, VideoPlayerViewState> {

    /**
     * The when has no else branch, so each PlayerEvent subtype needs its own branch; branches not
     * listed as changing a field keep every other field of currentViewState through copy.
     */
    override fun reduce(
        currentViewState: VideoPlayerViewState,
        result: PlayerEvent
    ): VideoPlayerViewState =
        when (result) {
            is PlayerEvent.Initialize -> currentViewState.copy(
                playerId = result.playerId,
                contentId = result.videoId,
                playerStatus = PlayerState.Idle,
                videoType = result.videoType,
                videoParams = result.videoParams
            ).withControls(result.controlConfig)
            // Reset moves to Stopped, not Idle, unlike Resume, skip, unload and cast changes
            // below.
            PlayerEvent.PlayerReset -> currentViewState.copy(playerStatus = PlayerState.Stopped)
            is PlayerEvent.ClosedCaptionChanged ->
                currentViewState.copy(closedCaptionsActivated = result.activated)
            PlayerEvent.Resume -> currentViewState.copy(playerStatus = PlayerState.Idle)
            is PlayerEvent.RetryFromPaywall -> {
                // The player status only goes back to Idle when the event asks for a retry;
                // otherwise the current status, such as Error or Active, is kept as is.
                val status =
                    if (result.retryPlayer) {
                        PlayerState.Idle
                    } else {
                        currentViewState.playerStatus
                    }
                // Metering is recomputed from the stored accessType rather than from the event.
                // For example, with METERED access and metering Enabled(remaining = 2, shouldMeter
                // = true), toMetering gives ContentMetering2(2, true) and the result is the same
                // Enabled state again. With REQUIRES_LOGIN, only shouldShowBanner decides between
                // Disabled and Unmetered.
                currentViewState.copy(
                    metering =
                    resolveAccessState(
                        currentViewState.accessType,
                        result.shouldShowBanner,
                        currentViewState.metering.toMetering()
                    ),
                    playerStatus = status
                )
            }
            // These events, and the other branches that return currentViewState, leave the state
            // untouched and return the same instance.
            PlayerEvent.NextEpisode -> currentViewState
            PlayerEvent.NetworkLost -> currentViewState
            is PlayerEvent.TriggerGenericPaywall -> currentViewState
            is PlayerEvent.Replay ->
                currentViewState.copy(playerStatus = PlayerState.Active(result.mediaPlayer))
            is PlayerEvent.PreparedMediaPlayer ->
                currentViewState.copy(
                    streamType = result.mediaPlayer.mediaInfo.streamType,
                    playerStatus =
                    PlayerState.Prepared(
                        playWhenReady = result.playWhenReady,
                        mediaPlayer = result.mediaPlayer
                    ),
                    adPlaying = result.inAd
                )
            is PlayerEvent.PlayContent -> {
                val media = result.mediaPlayer

                // Entering playback also marks the lifecycle active; adPlaying is false whenever
                // the player has no adsManager.
                currentViewState.copy(
                    lifecycleActive = true,
                    playerStatus = PlayerState.Active(media),
                    adPlaying = media.adsManager?.isActive ?: false
                )
            }
            is PlayerEvent.PausePlayback -> currentViewState
            PlayerEvent.PlayAdBreak -> currentViewState
            is PlayerEvent.LearnMore -> currentViewState
            is PlayerEvent.LifecycleStart ->
                currentViewState.copy(lifecycleActive = result.isVisible)
            is PlayerEvent.LifecycleStop -> currentViewState.copy(lifecycleActive = false)
            is PlayerEvent.LifecycleCreate -> currentViewState.resetPlayer()
            is PlayerEvent.LifecyclePause -> currentViewState.copy(lifecycleActive = true)
            is PlayerEvent.LifecycleDestroy ->
                currentViewState.copy(lifecycleActive = false, playerStatus = PlayerState.Idle)
            is PlayerEvent.ProgramChange -> currentViewState
            is PlayerEvent.ContentChange -> currentViewState
            is PlayerEvent.SkipPrevious -> currentViewState.copy(playerStatus = PlayerState.Idle)
            is PlayerEvent.SkipNext -> currentViewState.copy(playerStatus = PlayerState.Idle)
            is PlayerEvent.PlayerException ->
                currentViewState.copy(
                    playerStatus = PlayerState.Error(result.playerErrorType, result.code)
                )
            // The toggle depends on whether settings are open; see togglePresentation.
            PlayerEvent.ToggleQualityMenu -> currentViewState.togglePresentation()
            is PlayerEvent.MetadataUpdate ->
                currentViewState.copy(
                    contentMetadata = result.contentMetadata,
                    metering =
                    resolveAccessState(
                        result.contentAccess,
                        result.shouldShowBanner,
                        result.metering
                    ),
                    accessType = result.contentAccess,
                    castingState =
                    currentViewState.castingState.copy(thumbnailUrl = result.contentMetadata.thumbnailUrl)
                )
            is PlayerEvent.PlaybackEnded ->
                currentViewState.copy(playerStatus = PlayerState.PlaybackEnded(result.mediaPlayer))
            // Dismissing ads clears metering to Unmetered whatever the access level; a later
            // MetadataUpdate or RetryFromPaywall recomputes it.
            PlayerEvent.DismissAds -> currentViewState.copy(metering = MeteringState.Unmetered)
            is PlayerEvent.UnloadPlayer -> currentViewState.copy(
                lifecycleActive = false,
                playerStatus = PlayerState.Idle
            )
            is PlayerEvent.BookmarkUpdate -> currentViewState.withBookmarkState(result.bookmarkState)
            PlayerEvent.BufferingStarted ->
                currentViewState.withBookmarkState(BookmarkState.BOOKMARKED)
            PlayerEvent.ObscureContent ->
                currentViewState.withBookmarkState(BookmarkState.NOT_BOOKMARKED)
            PlayerEvent.BackPressed -> currentViewState.withBookmarkState(BookmarkState.PROCESSING)
            is PlayerEvent.ToggleSettings ->
                currentViewState.copy(
                    settings =
                    Settings2(
                        result.visible,
                        result.audioTrack,
                        result.textTrack
                    )
                )
            is PlayerEvent.AdPlayback -> currentViewState.copy(adPlaying = result.isPlaying)
            PlayerEvent.ControlsHidden -> currentViewState
            // handle overflow menu visibility toggle in the reducer -- do not toggle with each call.
            is PlayerEvent.OverflowMenu ->
                currentViewState.copy(
                    overflowMenu = currentViewState.overflowMenu.copy(isDisplayed = result.isDisplayed)
                )
            is PlayerEvent.TogglePictureInPictureMode ->
                currentViewState.copy(
                    overflowMenu = currentViewState.overflowMenu.copy(isDisplayed = false),
                    pictureInPictureState = currentViewState
                        .pictureInPictureState
                        .copy(isDisplayed = result.enterInPictureInPictureMode)
                )
            is PlayerEvent.ToggleMuteAudio ->
                currentViewState.copy(
                    muteViewState = currentViewState.muteViewState.copy(
                        isMuted = result.isMuted
                    )
                )
            is PlayerEvent.ToggleControls ->
                currentViewState.copy(isOverlayVisible = result.isEnabled)
            is PlayerEvent.ShowToast ->
                currentViewState.copy(toastMessage = result.message)
            is PlayerEvent.DismissToast ->
                currentViewState.copy(toastMessage = null)
            PlayerEvent.ScreenRotated -> currentViewState
            is PlayerEvent.EnableSkipControls -> currentViewState.copy(
                transportControls = currentViewState.transportControls.copy(
                    skipPrevious = result.skipPreviousEnabled,
                    skipNext = result.skipNextEnabled
                )
            )
            is PlayerEvent.UpdateDisplayState -> currentViewState.copy(
                playerLocation = result.origin,
                displayState = DisplayState(
                    state = if (result.origin == PlayerLocation.FULLSCREEN && !result.isResizeEnabled) {
                        // Presentation mode is chosen only for FULLSCREEN with resizing disabled.
                        // FULLSCREEN with resizing enabled, or any other origin, gives
                        // NON_PRESENTATION.
                        PresentationType.PRESENTATION
                    } else {
                        PresentationType.NON_PRESENTATION
                    },
                    isResizeEnabled = result.isResizeEnabled
                ),
                showPlayerSurface = result.showPlayerSurface
            )
            is PlayerEvent.CastConnectionState -> currentViewState.copy(
                castingState = currentViewState.castingState.copy(
                    isCasting = result.isConnected,
                    displayName = result.displayName
                ),
                // go back to Idle state for player
                playerStatus = PlayerState.Idle
            )
            is PlayerEvent.ToggleAccessibilityMode -> currentViewState.copy(
                accessibilityEnabled = result.isEnabled
            )
            is PlayerEvent.AspectRatioChange -> currentViewState.copy(
                aspectRatio = result.aspectRatio
            )
        }

    /**
     * Maps the access level to a MeteringState. Only REQUIRES_LOGIN and METERED can produce a
     * Metered value, and only METERED uses the metering counts.
     */
    private fun resolveAccessState(
        accessType: AccessLevel,
        shouldShow: Boolean,
        metering: ContentMetering2?
    ): MeteringState {
        return when (accessType) {
            // For login-gated content the banner flag alone picks Metered.Disabled (shown) or
            // Unmetered (hidden).
            AccessLevel.REQUIRES_LOGIN -> {
                if (shouldShow) {
                    MeteringState.Metered.Disabled
                } else {
                    MeteringState.Unmetered
                }
            }
            // Entitlement-gated and ungated content never show metering, whatever the banner flag
            // or counts.
            AccessLevel.REQUIRES_ENTITLEMENTS, AccessLevel.UNGATED -> {
                MeteringState.Unmetered
            }
            AccessLevel.METERED -> {
                // Without counts there is nothing to meter, so a null metering falls back to
                // Unmetered even for METERED content.
                if (metering != null) {
                    MeteringState.Metered.Enabled(
                        remaining = metering.remaining,
                        shouldMeter = metering.shouldMeter
                    )
                } else {
                    MeteringState.Unmetered
                }
            }
        }
    }

    /**
     * Runs on LifecycleCreate. An ended playback keeps its PlaybackEnded status, so the finished
     * state and its mediaPlayer survive recreation. Every other status is reset to Idle, and both
     * paths mark the lifecycle inactive.
     */
    private fun VideoPlayerViewState.resetPlayer(): VideoPlayerViewState =
        if (playerStatus is PlayerState.PlaybackEnded) {
            copy(lifecycleActive = false)
        } else {
            copy(
                lifecycleActive = false,
                playerStatus = PlayerState.Idle
            )
        }

    private fun VideoPlayerViewState.togglePresentation(): VideoPlayerViewState {
        // An open settings panel forces PRESENTATION. Otherwise the current type is flipped, and
        // UNKNOWN is treated as if it were PRESENTATION, giving NON_PRESENTATION.
        val state = if (settings.isSettingsDisplayed) {
            PresentationType.PRESENTATION
        } else {
            when (displayState.state) {
                PresentationType.PRESENTATION -> PresentationType.NON_PRESENTATION
                PresentationType.NON_PRESENTATION -> PresentationType.PRESENTATION
                PresentationType.UNKNOWN -> PresentationType.NON_PRESENTATION
            }
        }
        // Only the presentation type changes; isResizeEnabled in displayState is kept.
        return copy(displayState = displayState.copy(state = state))
    }

    /**
     * Only Metered.Enabled holds counts to carry back. Disabled and Unmetered give null, which
     * resolveAccessState then turns into Unmetered for METERED access.
     */
    private fun MeteringState.toMetering(): ContentMetering2? {
        return if (this is MeteringState.Metered.Enabled) {
            ContentMetering2(
                remaining = remaining,
                shouldMeter = shouldMeter
            )
        } else {
            null
        }
    }

    /**
     * Every bookmark change also closes the overflow menu, whichever event set the state.
     */
    private fun VideoPlayerViewState.withBookmarkState(bookmarkState: BookmarkState): VideoPlayerViewState {
        return copy(
            bookmarkState = bookmarkState,
            overflowMenu = overflowMenu.copy(isDisplayed = false)
        )
    }

    /**
     * Applied after Initialize has set the ids and Idle status. Most sub-states are copied, so
     * only the listed flags change. The overflow menu is instead replaced by a new OverflowMenu
     * built from isOverflowMenuEnabled alone, so its other fields take the constructor's defaults
     * rather than the previous values.
     */
    private fun VideoPlayerViewState.withControls(controlConfig: ControlConfiguration): VideoPlayerViewState {
        return copy(
            displayState = displayState.copy(isResizeEnabled = controlConfig.isResizeEnabled),
            overflowMenu = OverflowMenu(isEnabled = controlConfig.isOverflowMenuEnabled),
            transportControls = transportControls.copy(
                skipStep = controlConfig.isSkipStepEnabled,
                seekBar = controlConfig.isSeekBarEnabled,
                playPause = controlConfig.isPlayPauseEnabled
            ),
            sharingEnabled = controlConfig.isSharingEnabled,
            muteViewState = muteViewState.copy(isVisible = controlConfig.isMutingEnabled),
            pictureInPictureState = pictureInPictureState.copy(
                isEnabled = controlConfig.isPictureInPictureEnabled
            ),
            castingState = castingState.copy(isEnabled = controlConfig.isCastingEnabled),
            containerTapForwardEnabled = controlConfig.isContainerTapForwardEnabled,
            immersiveType = controlConfig.immersiveType
        )
    }
}
