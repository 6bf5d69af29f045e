/*
 * Packs video player launch options into a VideoActivity arguments bundle, and builds the extra
 * params map that newInstance stores under ARGUMENT_PARAMS. createPlayerParams gives the usual
 * playback flags, and newInstance adds the container id to whatever map it receives.
 */
package com.evtetec.media.video

import android.os.Bundle
import com.evtetec.media.common.analytics.PlaybackStartReason
import com.evtetec.media.common.utils.filterNotNullValues
import com.evtetec.media.common.video.model.ImmersiveType
import com.evtetec.media.player.audio.AudioFocusPolicy
import com.evtetec.media.video.model.CardStyle
import com.evtetec.media.video.model.PlayerLocation

/**
 * Builds the video player fragment and its parameters.
 */
object VideoFragmentFactory {

/**
 * Parcelable and Serializable values need their own put methods, so each option uses the matching
 * Bundle call.
 */
fun newInstance(
    fragmentId: String,
    videoId: String,
    containerId: String = "",
    videoOrigin: PlayerLocation,
    mediaPageViewType: CardStyle = CardStyle.IN_FOCUS,
    type: String? = "",
    params: HashMap<String, Any> = hashMapOf(),
    skipNextEnabled: Boolean = false,
    skipPreviousEnabled: Boolean = false,
    isMuted: Boolean = false,
    isOverlayEnabled: Boolean = true,
    startType: PlaybackStartReason = PlaybackStartReason.MANUAL,
    bingeCount: Int = 1,
    immersiveType: ImmersiveType = ImmersiveType.NONE,
): VideoActivity {
    // This changes the caller's map: after passing a map from createPlayerParams, that same map
    // also holds "containerId", replacing any earlier value. The default map is new on each call.
    params.put("containerId", containerId)
    return VideoActivity().apply {
        arguments = Bundle().apply {
            putString("ARGUMENT_FRAGMENT_PLAYER_ID", fragmentId)
            putString("ARGUMENT_FRAGMENT_VIDEO_ID", videoId)
            putParcelable("ARGUMENT_VIDEO_ORIGIN", videoOrigin)
            putParcelable("ARGUMENT_MEDIA_PAGE_VIEW_TYPE", mediaPageViewType)
            // A null type is stored as a null string, not left out.
            putString("ARGUMENT_TYPE", type)
            // A HashMap is Serializable, which is why params is typed as HashMap rather than Map.
            putSerializable("ARGUMENT_PARAMS", params)
            putBoolean("ARGUMENT_SKIP_NEXT_ENABLED", skipNextEnabled)
            putBoolean("ARGUMENT_SKIP_PREVIOUS_ENABLED", skipPreviousEnabled)
            putBoolean("ARGUMENT_IS_MUTED", isMuted)
            putBoolean("ARGUMENT_ENABLE_OVERLAY", isOverlayEnabled)
            putSerializable("ARGUMENT_START_TYPE", startType)
            putInt("ARGUMENT_BINGE_COUNT", bingeCount)
            putSerializable("ARGUMENT_IS_IMMERSIVE", immersiveType)
        }
    }
}

/**
 * Turns playback flags into a mutable HashMap. Its values are typed non-null, so
 * filterNotNullValues drops a null ctavItemId. For example, true, false, a policy, false and null
 * give four entries and no "containerByline".
 */
fun createPlayerParams(
    isAutoplay: Boolean,
    isNoAd: Boolean,
    audioFocusPolicy: AudioFocusPolicy,
    isPlaybackMuted: Boolean,
    ctavItemId: String?
): HashMap<String, Any> = HashMap(
    (
        mapOf(
            "isAutoPlay" to isAutoplay,
            "noAd" to isNoAd,
            "audioFocusMode" to audioFocusPolicy,
            "isMuted" to isPlaybackMuted,
            "containerByline" to ctavItemId
        )
    ).filterNotNullValues()
)
}
