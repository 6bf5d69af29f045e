/*
 * Lets Dagger provide an ExtendedPlayerComponent. It fills the injected builder with the
 * dependencies and arguments modules and with a cycle customization made from
 * MviCycleOptions(true).
 */
package com.evtetec.abcnews.extendedplayer.injection

import com.evtetec.dependencyinjection.MviCycleCustomizationModule
import com.evtetec.mvi.MviCycleOptions

import dagger.Module
import dagger.Provides

/**
 * Centralizes the creation of the ExtendedPlayerComponent (PlayerDependencies)
 */
@Module(subcomponents = [ExtendedPlayerComponent::class])
class ExtendedPlayerComponentFactory {
    @Provides
    fun createComponent(builder: ExtendedPlayerComponent.Builder,
                        dependencies: ExtendedPlayerDependencies,
                        module: ExtendedPlayerArguments): ExtendedPlayerComponent {
        // All three setters run before build(), because the component takes those module instances
        // from the builder.
        return builder
                .setDependencies(dependencies)
                .setModule(module)
                .setMviCycleCustomizationModule(MviCycleCustomizationModule(MviCycleOptions(true)))
                .build()
    }
}
