/*
 * Lets a parent graph get a FullscreenComponent by supplying only FullscreenDependencies.
 */
package com.evtetec.media.audio.fullscreen.injection

import dagger.Module
import dagger.Provides

@Module(subcomponents = [FullscreenComponent::class])
class ComponentBuilderModule {

    /**
     * The provider is unscoped, so each injection builds a new component.
     */
    @Provides
    fun buildComponent(
        builder: FullscreenComponent.Builder,
        dependencies: FullscreenDependencies
    ): FullscreenComponent = builder.withDependencies(dependencies).build()
}
