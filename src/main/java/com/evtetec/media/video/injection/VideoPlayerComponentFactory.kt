/*
 * Assembles a VideoPlayerComponent by giving a supplied builder the activity module, the
 * dependencies and fixed cycle options, then building it.
 */
package com.evtetec.media.video.injection

import com.evtetec.dependencyinjection.MviCycleCustomizationModule
import com.evtetec.media.video.VideoActivity
import com.evtetec.mvi.MviCycleOptions

class VideoPlayerComponentFactory {
    fun buildComponent(builder: VideoPlayerComponent.VideoPlayerComponentBuilder,
               fragment: VideoActivity,
               dependencies: PlayerDependencies
    ): VideoPlayerComponent {
        // Each call wraps the activity in a new VideoFragmentModule, and the cycle options are
        // always constructed with true.
        return builder.withModule(VideoFragmentModule(fragment))
                .withDependencies(dependencies)
                .withMviCycleCustomization(MviCycleCustomizationModule(MviCycleOptions(true)))
                .build()

    }
}
