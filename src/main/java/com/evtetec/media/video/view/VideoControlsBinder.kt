/*
 * Builds the ActiveVideoControlComposite for a player state by picking concrete views out of one
 * VideoPlayerBinding. Each call resolves the layout first, then collects transport, metadata,
 * top-control and error views from helper objects that share the binding. The metadata and error
 * helpers also hide views as a side effect, so their results depend on the calls being made for
 * the current state. An immersive type other than NONE swaps the play/pause and buffer views, and
 * drops the seek bar, top scrim and play button.
 */
package com.evtetec.media.video.view

import android.content.res.Resources
import com.evtetec.extensions.makeGone
import com.evtetec.media.common.video.model.ImmersiveType
import com.evtetec.media.controls.ActiveVideoControlComposite
import com.evtetec.media.video.config.VideoPlayerCurrentState
import com.evtetec.media.video.config.VideoPlayerDeviceConfig
import com.evtetec.media.video.controls.VideoPlayerControlsConfigurer
import com.evtetec.media.video.databinding.VideoPlayerBinding

internal class VideoControlsBinder(
    private val binding: VideoPlayerBinding,
    deviceConfig: VideoPlayerDeviceConfig,
    resources: Resources
) : VideoPlayerControlsConfigurer {
    /**
     * The helpers are created once per binder and all wrap the same binding.
     */
    private val layoutResolver: DeviceLayoutResolver = DeviceLayoutResolver(deviceConfig)
    private val overlayState = TransportViewProvider(binding)
    private val metadataViews = MetadataViewSets(binding)
    private val controlsState = PlayerControlsLayout(binding, resources)

    private fun createErrorViews(layout: PlayerLayoutType, isInPictureInPictureMode: Boolean): ErrorControlViews {
        // This layout also hides descriptionText, which is the errorMessageTextView in the non-PiP
        // set, so the error message view is handed out hidden for that layout.
        if (layout == PlayerLayoutType.HANDSET_PORTRAIT_EMBED_NON_PRESENTATION) {
            binding.bottomControlsBinding.descriptionText.makeGone()
        }
        return when {
            // In PiP only a container and title are passed, and the remaining error fields are
            // left out of the constructor call.
            isInPictureInPictureMode -> ErrorControlViews(
                container = binding.seekBinding.root,
                errorTitleTextView = binding.seekBinding.errorMessagePip
            )
            else -> ErrorControlViews(
                container = binding.bottomControlsBinding.root,
                errorTitleTextView = binding.bottomControlsBinding.durationText,
                errorMessageTextView = binding.bottomControlsBinding.descriptionText,
                errorCodeTextView = binding.bottomControlsBinding.nameText,
                errorRetryButton = binding.bottomControlsBinding.actionButton
            )
        }
    }

    override fun createControlComposite(
        videoPlayerCurrentState: VideoPlayerCurrentState
    ): ActiveVideoControlComposite {
        val immersiveType = videoPlayerCurrentState.immersiveType
        val hasImmersive = immersiveType != ImmersiveType.NONE
        // The layout is resolved before any view is touched, so an IllegalArgumentException from
        // resolveLayout leaves visibility unchanged.
        val layout = layoutResolver.resolveLayout(videoPlayerCurrentState)
        // Immersive playback always requests no seek bar; the result can be null, which is why
        // every transport field below uses a safe call.
        val transportViews = overlayState.createTransportViews(
            videoPlayerCurrentState.seekBarVisible && !hasImmersive
        )
        // This local shadows the metadataViews field, so from here on the name refers to the
        // returned view set.
        val metadataViews = metadataViews.getMetadataViews(
            layout,
            videoPlayerCurrentState.overflowButtonVisible,
            videoPlayerCurrentState.playerControlConfiguration.isInPipMode
        )
        val topControlsViews = controlsState.createViews(
            layout,
            videoPlayerCurrentState.playerActive,
            videoPlayerCurrentState.settingsButtonVisible,
            videoPlayerCurrentState.overflowButtonVisible,
            videoPlayerCurrentState.muteVisible,
            videoPlayerCurrentState.castButtonVisible,
            videoPlayerCurrentState.resizeButtonVisible,
            hasImmersive
        )
        val errorViews = createErrorViews(layout, videoPlayerCurrentState.playerControlConfiguration.isInPipMode)
        // Both skip buttons come from one flag, so they are either both present or both null.
        val leftSkipButton = if (videoPlayerCurrentState.skipStepButtonVisible) {
            binding.panelBinding.imageThree
        } else {
            null
        }
        val rightSkipButton = if (videoPlayerCurrentState.skipStepButtonVisible) {
            binding.panelBinding.imageOne
        } else {
            null
        }
        // Example: playPause visible with an immersive type gives thumbnailView, without one gives
        // panelBinding.imageTwo, and playPause hidden gives null.
        val playPauseImageView = if (!videoPlayerCurrentState.playPauseVisible) {
            null
        } else if (hasImmersive) {
            binding.thumbnailView
        } else {
            binding.panelBinding.imageTwo
        }
        val bufferImageView = if (hasImmersive) {
            binding.loadingIndicator
        } else {
            binding.bufferIndicator
        }

        // contentLayout serves as both the background and the center control view, and overlayView
        // is null only for the AMBIENT immersive type.
        return ActiveVideoControlComposite(
            backgroundLayersView = binding.contentLayout,
            titleTextView = metadataViews.titleTextView,
            tagsTextView = metadataViews.tagsTextView,
            logoImageView = metadataViews.logoImageView,
            metadataContainerView = metadataViews.controlsContainer,
            centerControlView = binding.contentLayout,
            bufferImageView = bufferImageView,
            bottomControlsView = errorViews.container,
            errorTitleView = errorViews.errorTitleTextView,
            errorMessageView = errorViews.errorMessageTextView,
            errorCodeView = errorViews.errorCodeTextView,
            errorRetryButton = errorViews.errorRetryButton,
            overlayView = if (immersiveType != ImmersiveType.AMBIENT) binding.panelBinding.overlayView else null,
            topControlsContainerView = topControlsViews.container,
            playButtonContainer = binding.panelBinding.root,
            transportContainerView = transportViews?.container,
            exitButtonView = topControlsViews.exitView,
            playPauseImageView = playPauseImageView,
            leftSkipButton = leftSkipButton,
            rightSkipButton = rightSkipButton,
            topScrimView = topControlsViews.takeUnless {
                // topControlsViews is only the receiver of takeUnless; the scrim is passed unless
                // the layout is a portrait presentation or immersive playback is on, e.g.
                // HANDSET_PORTRAIT_EMBED_PRESENTATION gets no scrim.
                layout.isPortraitPresentation() || hasImmersive
            }?.let { binding.topScrimView },
            adIndicatorView = topControlsViews.adIndicatorView,
            adCountDownTextView = topControlsViews.adCountdownTimerView,
            captionsButton = topControlsViews.captionView,
            settingsButton = topControlsViews.settingsView,
            closeButton = binding.overlayBinding.closeButton,
            muteButton = topControlsViews.muteImageView,
            presentationButton = topControlsViews.presentationImageView,
            overflowButton = topControlsViews.overflowMenuImageView,
            seekBar = transportViews?.seekBar,
            passedTimeTextView = transportViews?.positionTextView,
            totalTimeTextView = transportViews?.durationTextView,
            liveIndicator = transportViews?.liveIndicator,
            liveIndicatorText = transportViews?.liveText,
            upNextTextView = binding.panelBinding.badgeText,
            upNextContainer = binding.extraBinding.root,
            upNextImg1 = binding.extraBinding.imageOne,
            upNextImg2 = binding.extraBinding.imageTwo,
            bookmarkContainer = metadataViews.bookmarkContainer,
            bookmarkImg = metadataViews.bookmarkImageView,
            bookmarkLoading = metadataViews.bookmarkLoading,
            shareVideoImg = metadataViews.shareVideoView,
            surfaceView = binding.surfaceView,
            rewindButton = binding.panelBinding.imageFour,
            fastForwardButton = binding.panelBinding.imageFive,
            playButton = if (!hasImmersive) binding.playButton else null,
            castButton = topControlsViews.castButtonView,
            titleText = binding.titleText
        )
    }
}
