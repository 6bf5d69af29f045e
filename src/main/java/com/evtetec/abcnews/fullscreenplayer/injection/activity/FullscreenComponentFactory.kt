/*
 * Lets a parent graph inject a ready fullscreen component, built by feeding the generated builder
 * the provided dependencies and arguments.
 */
package com.evtetec.abcnews.fullscreenplayer.injection.activity

import dagger.Module
import dagger.Provides

/**
 * Builds the fullscreen player component from its dependencies and arguments.
 */
@Module(subcomponents = [FullscreenComponent::class])
class FullscreenComponentFactory {

    @Provides
    fun buildComponent(builder: FullscreenComponent.FullscreenComponentBuilder,
                       dependencies: ActivityDependencies,
                       module: ActivityArguments): FullscreenComponent {
        return builder
                .withDependencies(dependencies)
                .withModule(module)
                .build()
    }

}
