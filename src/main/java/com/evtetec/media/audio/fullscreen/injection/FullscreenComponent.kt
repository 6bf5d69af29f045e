/*
 * Declares the per-screen Dagger subcomponent. Its MviScope bindings, such as the view, live as
 * long as one component instance. The component combines the screen, player and view-model modules
 * with FullscreenDependencies.
 */
package com.evtetec.media.audio.fullscreen.injection

import com.evtetec.dependencyinjection.MviComponentBase
import com.evtetec.media.audio.fullscreen.view.PlayerIntent
import com.evtetec.media.audio.fullscreen.viewmodel.FullscreenAudioPlayerViewState
import com.evtetec.dependencyinjection.MviScope
import dagger.Subcomponent

@MviScope
@Subcomponent(modules = [FullscreenScreenModule::class, AudioPlayerModule::class, FullscreenViewModelModule::class, FullscreenDependencies::class])
abstract class FullscreenComponent : MviComponentBase<PlayerIntent, FullscreenAudioPlayerViewState>() {

    @Subcomponent.Builder
    interface Builder {
        fun build(): FullscreenComponent
        /**
         * FullscreenDependencies is a module with constructor arguments, so Dagger's build throws
         * IllegalStateException if this was not called first.
         */
        fun withDependencies(dependencies: FullscreenDependencies): Builder
    }

}
