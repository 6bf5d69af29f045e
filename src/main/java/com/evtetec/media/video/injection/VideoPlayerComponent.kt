/*
 * Declares the abstract MVI component for the video player, typed on PlayerIntent inputs and
 * VideoPlayerViewState, together with its builder contract.
 */
package com.evtetec.media.video.injection

import com.evtetec.dependencyinjection.MviCycleCustomizationModule
import com.evtetec.dependencyinjection.MviComponentBase
import com.evtetec.media.video.view.PlayerIntent
import com.evtetec.media.video.viewmodel.VideoPlayerViewState

abstract class VideoPlayerComponent : MviComponentBase<PlayerIntent, VideoPlayerViewState>() {
    /**
     * Each with-method returns the builder so the calls chain. VideoPlayerComponentFactory
     * supplies the module, the dependencies and the cycle customization before it calls build.
     */
    interface VideoPlayerComponentBuilder {
        fun withModule(module: VideoFragmentModule) : VideoPlayerComponentBuilder
        fun withDependencies(dependencies: PlayerDependencies) : VideoPlayerComponentBuilder
        fun withMviCycleCustomization(mviCycleCustomizationModule: MviCycleCustomizationModule): VideoPlayerComponentBuilder
        fun build(): VideoPlayerComponent
    }
}
