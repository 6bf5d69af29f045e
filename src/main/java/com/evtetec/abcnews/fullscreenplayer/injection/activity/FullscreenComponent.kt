/*
 * Declares the MVI-scoped subcomponent for the fullscreen player, built over FullscreenIntent and
 * FullscreenPlayerViewState from the view-model, view, argument, intent-stream and media modules.
 * Scoped bindings, such as the view, exist once per component instance.
 */
package com.evtetec.abcnews.fullscreenplayer.injection.activity

import com.evtetec.abcnews.fullscreenplayer.FullscreenIntent
import com.evtetec.abcnews.fullscreenplayer.injection.media.MediaInjectionModule
import com.evtetec.abcnews.fullscreenplayer.viewmodel.FullscreenPlayerViewState
import com.evtetec.dependencyinjection.MviComponentBase
import com.evtetec.dependencyinjection.MviScope
import dagger.Subcomponent

/**
 * Component for the fullscreen player screen, together with its builder.
 */
@MviScope
@Subcomponent(modules = [ViewModelModule::class, ActivityDependencies::class, ActivityArguments::class, FullscreenPlayerInjection::class, FullscreenViewModule::class, MediaInjectionModule::class])
abstract class FullscreenComponent: MviComponentBase<FullscreenIntent, FullscreenPlayerViewState>() {

    @Subcomponent.Builder
    interface FullscreenComponentBuilder {

        /**
         * Both module instances must be supplied before build(), because Dagger cannot create them
         * itself and fails when one is missing.
         */
        fun withDependencies(dependencies: ActivityDependencies): FullscreenComponentBuilder

        fun withModule(fullscreenModule: ActivityArguments): FullscreenComponentBuilder

        fun build(): FullscreenComponent
    }
}
