package com.evtetec.media.audio.fullscreen.injection

import com.evtetec.dependencyinjection.MviComponentBase
import com.evtetec.media.audio.fullscreen.view.PlayerIntent
import com.evtetec.media.audio.fullscreen.viewmodel.FullscreenAudioPlayerViewState

abstract class FullscreenComponent : MviComponentBase<PlayerIntent, FullscreenAudioPlayerViewState>() {

    /**
     * withDependencies returns the builder so calls chain; build comes last.
     */
    interface Builder {
        fun build(): FullscreenComponent
        fun withDependencies(dependencies: FullscreenDependencies): Builder
    }

}
