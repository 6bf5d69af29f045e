/*
 * Defines the closed set of player events that feed an MVI flow, since every subtype is also an
 * MviResult. Events with no arguments are singleton objects, so one shared instance stands for
 * each of them. Events with arguments are data classes, so two events with equal fields compare
 * equal and hash alike. Because the class is sealed, a `when` over PlayerEvent can cover every
 * subtype without an else branch.
 */
package com.evtetec.media.video.viewmodel

import android.util.Rational
import com.evtetec.dtci.cuento.telx.media.PlayerStartType
import com.evtetec.media.common.player.PlayerErrorType
import com.evtetec.media.player.MediaPlayer
import com.evtetec.media.player.common.model.Track
import com.evtetec.media.video.model.CardStyle
import com.evtetec.media.video.model.PlayerLocation
import com.evtetec.model.core.AccessLevel
import com.evtetec.model.core.ContentMetering
import com.evtetec.mvi.MviResult

// A sealed class with members providing required arguments to handle UI events [PlayerEvent]
sealed class PlayerEvent : MviResult {
    object NextEpisode :
        PlayerEvent()

    object BackPressed :
        PlayerEvent()

    /**
     * The video id is nullable, so this event can be built without one.
     */
    data class TriggerGenericPaywall(
        val videoId: String?,
    ) : PlayerEvent()

    data class RetryFromPaywall(
        val retryPlayer: Boolean,
        val shouldShowBanner: Boolean,
    ) : PlayerEvent()

    /**
     * The player instance is part of this event's equals and hashCode.
     */
    data class Replay(
        val mediaPlayer: MediaPlayer,
    ) : PlayerEvent()

    object DismissAds :
        PlayerEvent()

    data class BookmarkUpdate(
        val bookmarkState: BookmarkState,
    ) : PlayerEvent()

    data class ProgramChange(
        val playerId: String,
        val contentId: String,
    ) : PlayerEvent()

    data class AdPlayback(
        val isPlaying: Boolean,
    ) : PlayerEvent()

    data class OverflowMenu(
        val isDisplayed: Boolean,
    ) : PlayerEvent()

    /**
     * Uses android.util.Rational, which keeps the numerator and denominator apart, for example 16
     * over 9, rather than one floating-point ratio.
     */
    data class AspectRatioChange(
        val aspectRatio: Rational,
    ) : PlayerEvent()

    data class TogglePictureInPictureMode(
        val enterInPictureInPictureMode: Boolean,
    ) : PlayerEvent()

    data class LearnMore(val url: String) : PlayerEvent()
    /**
     * Every field has a default, so MetadataUpdate() alone means default metadata,
     * AccessLevel.UNGATED, no metering and no banner.
     */
    data class MetadataUpdate(
        val contentMetadata: ContentMetadata = ContentMetadata(),
        val contentAccess: AccessLevel = AccessLevel.UNGATED,
        val metering: ContentMetering? = null,
        val shouldShowBanner: Boolean = false,
    ) : PlayerEvent()

    data class ContentChange(
        val playerId: String,
        val contentId: String,
    ) : PlayerEvent()

    object BufferingStarted : PlayerEvent()

    object ScreenRotated : PlayerEvent()

    data class ToggleAccessibilityMode(
        val isEnabled: Boolean,
    ) : PlayerEvent()

    data class ToggleControls(
        val isEnabled: Boolean,
    ) : PlayerEvent()

    data class ToggleMuteAudio(
        val playerId: String,
        val isMuted: Boolean,
    ) : PlayerEvent()

    /**
     * Either track may be null, so a settings toggle can be sent with no audio track, no text
     * track, or neither.
     */
    data class ToggleSettings(
        val visible: Boolean,
        val wasPresentation: Boolean,
        val audioTrack: Track.AudioTrack?,
        val textTrack: Track.TextTrack?,
    ) : PlayerEvent()

    object ToggleQualityMenu : PlayerEvent()

    object LifecycleStop : PlayerEvent()

    object LifecycleDestroy : PlayerEvent()

    object LifecycleCreate : PlayerEvent()

    /**
     * Unlike the other lifecycle events, which are singleton objects, a start event carries
     * whether the player is visible.
     */
    data class LifecycleStart(val isVisible: Boolean) : PlayerEvent()

    object LifecyclePause : PlayerEvent()

    /**
     * The error code is a String, so it is compared by its text.
     */
    data class PlayerException(
        val playerErrorType: PlayerErrorType,
        val code: String,
    ) : PlayerEvent()

    data class ClosedCaptionChanged(val activated: Boolean) : PlayerEvent()

    object ControlsHidden : PlayerEvent()

    data class EnableSkipControls(val skipNextEnabled: Boolean, val skipPreviousEnabled: Boolean) : PlayerEvent()

    data class CastConnectionState(val isConnected: Boolean, val displayName: String) : PlayerEvent()

    /**
     * Two Initialize events are equal only if all seven fields match, and the videoParams maps
     * must hold equal entries.
     */
    data class Initialize(
        val playerId: String,
        val videoId: String,
        val videoType: String,
        val videoParams: Map<String, Any>,
        val startType: PlayerStartType,
        val bingeCount: Int,
        val controlConfig: ControlConfiguration,
    ) :
        PlayerEvent()

    data class SkipPrevious(val playerId: String, val mediaId: String) : PlayerEvent()

    data class SkipNext(val playerId: String, val mediaId: String) : PlayerEvent()

    object NetworkLost : PlayerEvent()

    data class UpdateDisplayState(
        val origin: PlayerLocation,
        val mediaPageViewType: CardStyle,
        val isResizeEnabled: Boolean,
        val showPlayerSurface: Boolean,
    ) : PlayerEvent()

    /**
     * Tells a pause the user asked for apart from one started elsewhere, by the fromUser flag.
     */
    data class PausePlayback(val fromUser: Boolean) : PlayerEvent()

    object Resume : PlayerEvent()

    data class PreparedMediaPlayer(
        val mediaPlayer: MediaPlayer,
        val playWhenReady: Boolean,
        val inAd: Boolean,
    ) : PlayerEvent()

    /**
     * The media player is nullable here, unlike in Replay and PlayContent, so an end of playback
     * can be sent without a player.
     */
    data class PlaybackEnded(val mediaPlayer: MediaPlayer?) : PlayerEvent()

    data class PlayContent(val mediaPlayer: MediaPlayer) : PlayerEvent()

    object PlayAdBreak : PlayerEvent()

    object EndOfContent : PlayerEvent()

    /**
     * The message may be null.
     */
    data class ShowToast(val message: String?) : PlayerEvent()

    object UnloadPlayer : PlayerEvent()

    object CollapseControls : PlayerEvent()

    object PreviewEnded : PlayerEvent()

}
