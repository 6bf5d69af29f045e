package com.evtetec.abcnews.extendedplayer.injection

import com.evtetec.abcnews.application.injection.CastComponent
import com.evtetec.media.common.video.model.VideoPlayerConfiguration
import dagger.Module
import dagger.Provides

/**
 * Factory class that creates a customized video model for the extended player.
 */
@Module
class VideoModelFactory {

    /**
     * Creates a VideoPlayerConfiguration model. Passes on whether Cast is supported.
     */
    @Provides
    fun createVideoModel(castSubcomponent: CastComponent): VideoPlayerConfiguration {
        // Only the last argument depends on runtime state; the four leading flags are fixed for
        // every extended player.
        return VideoPlayerConfiguration(true,
                false,
                true,
                true,
                castSubcomponent.isCastEnabled)
    }
}
