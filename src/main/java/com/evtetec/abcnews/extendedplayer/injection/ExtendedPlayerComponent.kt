/*
 * Declares the Dagger subcomponent that wires the extended player's MVI cycle for PlayerIntent and
 * ExtendedPlayerViewState from ten modules. Bindings marked with MviScope share one instance per
 * built component.
 */
package com.evtetec.abcnews.extendedplayer.injection

import com.evtetec.abcnews.extendedplayer.viewmodel.ExtendedPlayerViewState
import com.evtetec.abcnews.extendedplayer.viewmodel.PlayerIntent
import com.evtetec.dependencyinjection.MviCycleCustomizationModule
import com.evtetec.dependencyinjection.MviScope
import com.evtetec.dependencyinjection.SharedHelperModule
import dagger.Subcomponent
import com.evtetec.media.common.injection.PlayerDependencies
import com.evtetec.abcnews.extendedplayer.injection.compose.ExtendedPlayerDependencyFactory

/**
 * A dependency component for the extended player screen.
 */
@MviScope
@Subcomponent(modules = [ExtendedPlayerModule::class, ExtendedPlayerViewModelModule::class, ExtendedPlayerCourierModule::class, RelayModule::class, VideoModelFactory::class, ExtendedPlayerArguments::class, ExtendedPlayerDependencies::class, SharedHelperModule::class, ExtendedPlayerViewFactory::class, ExtendedPlayerDependencyFactory::class])
abstract class ExtendedPlayerComponent : PlayerDependencies<PlayerIntent, ExtendedPlayerViewState> ()  {

    /**
     * ExtendedPlayerDependencies and ExtendedPlayerArguments take constructor arguments, so Dagger
     * cannot create them and they must be handed in through these setters before build().
     */
    @Subcomponent.Builder
    interface Builder {
        fun setDependencies(dependencies: ExtendedPlayerDependencies): Builder

        fun setModule(module: ExtendedPlayerArguments): Builder

        fun setMviCycleCustomizationModule(mviCycleCustomizationModule: MviCycleCustomizationModule): Builder

        fun build(): ExtendedPlayerComponent
    }
}
