package com.evtetec.media.video.viewmodel

import android.util.Rational
import com.evtetec.media.common.player.PlayerState
import com.evtetec.media.common.video.model.ImmersiveType
import com.evtetec.media.player.model.StreamType
import com.evtetec.media.video.model.PlayerLocation
import com.evtetec.model.core.AccessLevel
import com.evtetec.mvi.MviViewState

/**
 * VideoPlayerViewState - The view state holding the video player properties.
 *
 * @property playerId Player Id
 * @property videoId Video Id
 * @property origin Location of the player [PlayerLocation]. Defaults to [PlayerLocation.FULLSCREEN]
 * @property streamType Stream type of the content. Defaults to [StreamType.ON_DEMAND]
 * @property displayState This reflects the display state of the video player chrome.
 * @property closedCaptionsActivated True indicates the viewer has closed captions turned on otherwise false
 * @property lifecycleActive True indicates the player's lifecycle is active
 * @property contentMetadata Meta data included with the content we are playing
 * @property bookmarkState Bookmark state of the content
 * @property bannerState Banner state from player
 * @property accessType to indicate if the content is either gated or ungated
 * @property settings Holds the settings for the video player
 * @property videoType Type of the video
 * @property videoParams Extra parameters of the video.
 * @property pauseOnResume Boolean to pause the player on resume
 * @property overflowMenu State of the overflow menu
 * @property transportControls State of the transport controls.
 * @property sharingEnabled Boolean to mark sharing as enabled.
 * @property muteViewState ViewState of the muteButton.
 * @property pictureInPictureState ViewState of the PictureInPicture.
 * @property castingState State of casting.
 * @property toastMessage The toast message to be displayed.
 * @property aspectRatio The aspect ratio of video container.
 */

data class VideoPlayerViewState(
    val playerId: String? = null,
    val videoId: String? = null,
    val origin: PlayerLocation = PlayerLocation.FULLSCREEN,
    val streamType: StreamType = StreamType.ON_DEMAND,
    val displayState: DisplayState = DisplayState(),
    val closedCaptionsActivated: Boolean,
    val lifecycleActive: Boolean = false,
    val contentMetadata: ContentMetadata = ContentMetadata(),
    val bookmarkState: BookmarkState = BookmarkState.NOT_AVAILABLE,
    val bannerState: MeteringState = MeteringState.Unmetered,
    val accessType: AccessLevel = AccessLevel.UNGATED,
    val playerStatus: PlayerState = PlayerState.Idle,
    val adPlaying: Boolean = false,
    val settings: Settings = Settings(),
    val videoType: String? = null,
    val videoParams: Map<String, Any?> = mapOf(),
    val pauseOnResume: Boolean = false,
    val overflowMenu: OverflowMenu = OverflowMenu(),
    val transportControls: TransportControls = TransportControls(),
    val sharingEnabled: Boolean = false,
    val muteViewState: MuteViewState = MuteViewState(),
    val pictureInPictureState: PictureInPictureState = PictureInPictureState(),
    val castingState: CastingState = CastingState(),
    val isOverlayVisible: Boolean = true,
    val toastMessage: String? = null,
    val accessibilityEnabled: Boolean = false,
    val aspectRatio: Rational? = null,
    val showSurfaceView: Boolean = false,
    val containerTapForwardEnabled: Boolean = false,
    val immersiveType: ImmersiveType = ImmersiveType.NONE
) : MviViewState
