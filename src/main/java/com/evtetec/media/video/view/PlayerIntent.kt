/*
 * Defines the closed set of intents a video player's MVI flow can receive: lifecycle callbacks,
 * playback commands, reported player states, display and control toggles, casting, bookmarks,
 * errors, and paywall or metering actions. The singleton objects carry no data, while the data
 * classes carry parameters and get value-based equality. Because the class is sealed, any
 * exhaustive when over PlayerIntent stops compiling until a newly added subclass is handled.
 */
package com.evtetec.media.video.view

import android.util.Rational
import com.evtetec.dtci.cuento.telx.media.PlayerStartType
import com.evtetec.media.common.error.MediaException
import com.evtetec.media.common.video.model.ImmersiveType
import com.evtetec.media.player.MediaPlayerListener
import com.evtetec.media.video.model.CardStyle
import com.evtetec.media.video.model.PlayerLocation
import com.evtetec.media.video.viewmodel.MeteringState
import com.evtetec.mvi.MviIntent
import java.lang.ref.WeakReference

sealed class PlayerIntent : MviIntent {
    object DismissPlayer : PlayerIntent()

    /**
     * The listener is held weakly so this intent never keeps it alive, and a consumer has to
     * expect get() to return null once it has been collected.
     */
    data class StartPlayback(val mediaPlayerViewsProvider: WeakReference<MediaPlayerListener>) : PlayerIntent()

    object LifecycleDestroy : PlayerIntent()

    object LifecycleResume : PlayerIntent()

    object LifecycleStop : PlayerIntent()

    object Loading : PlayerIntent()

    object Paused : PlayerIntent()

    object Pause : PlayerIntent()

    object Play : PlayerIntent()

    object Resume : PlayerIntent()

    object Retry : PlayerIntent()

    object Seek : PlayerIntent()

    object PlayerBuffering : PlayerIntent()

    object PlaybackEnded : PlayerIntent()

    object SkipNext : PlayerIntent()

    object SkipPrevious : PlayerIntent()

    object StartOver : PlayerIntent()

    object TogglePlayPause : PlayerIntent()

    data class LifecycleStart(val isVisible: Boolean) : PlayerIntent()

    data class LifecyclePause(val isInPictureInPictureMode: Boolean) : PlayerIntent()

    /**
     * Only the four identifiers and the params map are required. Without overrides, playback
     * starts as MANUAL with a binge count of 1, play-when-ready on and no immersive mode. Values
     * inside videoParams may be null.
     */
    data class Initialize(
        val playerId: String,
        val videoId: String,
        val videoType: String,
        val videoParams: Map<String, Any?>,
        val startType: PlayerStartType = PlayerStartType.MANUAL,
        val bingeCount: Int = 1,
        val playWhenReady: Boolean = true,
        val immersiveType: ImmersiveType = ImmersiveType.NONE
    ) : PlayerIntent()

    /**
     * Replay defaults to user-initiated, so any other source must pass false explicitly.
     */
    data class Replay(val fromUser: Boolean = true) : PlayerIntent()

    data class UpdateDisplayState(
        val origin: PlayerLocation,
        val mediaPageViewType: CardStyle
    ) : PlayerIntent()

    /**
     * Wraps several intents in one value, and because the element type is PlayerIntent, the list
     * can itself contain nested InitialIntent instances.
     */
    data class InitialIntent(val intents: List<PlayerIntent>) : PlayerIntent()

    data class AspectRatioChange(val aspectRatio: Rational) : PlayerIntent()

    data class ToggleMuteAudio(val muted: Boolean) : PlayerIntent()

    data class ClosedCaptionChanged(val activated: Boolean = false) : PlayerIntent()

    object ControlsHidden : PlayerIntent()

    data class ToggleControls(val isEnabled: Boolean) : PlayerIntent()

    data class EnableSkipControls(val skipNextEnabled: Boolean, val skipPreviousEnabled: Boolean) : PlayerIntent()

    data class ToggleAccessibilityMode(val isEnabled: Boolean) : PlayerIntent()

    data class AdPlayback(val isPlaying: Boolean) : PlayerIntent()

    data class CastConnectionState(
        val isConnected: Boolean,
        val displayName: String,
        val playWhenReady: Boolean
    ) : PlayerIntent()

    data class ToggleOverflowMenu(val visible: Boolean) : PlayerIntent()

    data class TogglePictureInPictureMode(val enterInPictureInPictureMode: Boolean) : PlayerIntent()

    /**
     * Both bookmark intents skip the toast unless showToast is passed as true.
     */
    data class Bookmark(val showToast: Boolean = false) : PlayerIntent()

    data class DeleteBookmark(val showToast: Boolean = false) : PlayerIntent()

    data class PlayerException(val mediaException: MediaException) : PlayerIntent()

    data class ToggleSettings(
        val visible: Boolean,
        val wasPresentation: Boolean
    ) : PlayerIntent()

    data class TriggerGenericPaywall(val videoId: String? = null) : PlayerIntent()

    data class DismissBanner(val bannerState: MeteringState) : PlayerIntent()

    data class LearnMore(val url: String) : PlayerIntent()
}
