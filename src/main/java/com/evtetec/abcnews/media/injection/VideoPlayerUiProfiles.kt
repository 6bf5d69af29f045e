/*
 * Reads one boolean feature from the configuration service and picks one of two
 * VideoPlayerConfiguration presets. Callers first ask isUiProfilePersistentEnabled, then pass its
 * answer to selectUiProfile. The class keeps no state.
 */
package com.evtetec.abcnews.media.injection

import com.evtetec.abcnews.application.injection.ServiceSubcomponent
import com.evtetec.abcnews.configuration.feature.asTypedFeature
import com.evtetec.log.LogRegistry
import com.evtetec.media.common.video.model.VideoPlayerConfiguration

class VideoPlayerUiProfiles() {

    fun isUiProfilePersistentEnabled(serviceSubcomponent: ServiceSubcomponent): Boolean {
        // A missing feature gives null here, which ends up as false below.
        val feature = serviceSubcomponent.configurationService().getConfigurations("video-player-ui-profile-persistent")
            .firstOrNull()
        val typedFeature = feature?.data.asTypedFeature()
        // True only when the feature exists, asTypedFeature returns non-null, and its value is
        // true.
        val provider = typedFeature != null && typedFeature.value
        // Logged on every call through the wtf sink.
        LogRegistry.wtfSink.log("useVideoPlayerUiProfilePersistent = $provider")
        return provider
    }

    fun selectUiProfile(useVideoPlayerUiProfilePersistent: Boolean): com.evtetec.media.common.video.model.VideoPlayerConfiguration =
        (if (useVideoPlayerUiProfilePersistent) persistentUiProfile() else defaultUiProfile())

    private fun defaultUiProfile(): com.evtetec.media.common.video.model.VideoPlayerConfiguration {
        return com.evtetec.media.common.video.model.VideoPlayerConfiguration(
            enableSaving = false,
            enableSettings = false,
            enableResize = false,
            enableCasting = false,
            enableSkipStep = false,
            enableSeekBar = false,
            enableOverflowMenu = false,
            showVideoPlayerOnInitialize = false,
            releaseOnLifecyclePause = true
        )
    }

    /**
     * Differs from the default only by setting enablePlayPause to false and
     * enableContainerTapForward to true. The default leaves those two to the constructor's
     * defaults.
     */
    private fun persistentUiProfile(): com.evtetec.media.common.video.model.VideoPlayerConfiguration {
        return com.evtetec.media.common.video.model.VideoPlayerConfiguration(
            enableSaving = false,
            enableSettings = false,
            enableResize = false,
            enableCasting = false,
            enableSkipStep = false,
            enableSeekBar = false,
            enableOverflowMenu = false,
            enablePlayPause = false,
            enableContainerTapForward = true,
            showVideoPlayerOnInitialize = false,
            releaseOnLifecyclePause = true
        )
    }
}
