package com.evtetec.activity.home.injection

import dagger.Provides
import dagger.Module

@Module(subcomponents = [HomeComponent::class])
public class HomeComponentFactory {
    /**
     * Installs the dependencies on the caller's builder, then builds the component.
     */
    @Provides
    public fun createComponent(
        builder: HomeComponent.HomeComponentBuilder,
        dependencies: HomeDependencies
    ): HomeComponent = builder.withModule(dependencies).build()
}
