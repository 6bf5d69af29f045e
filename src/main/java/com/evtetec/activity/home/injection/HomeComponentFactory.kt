package com.evtetec.activity.home.injection

import dagger.Provides
import dagger.Module

@Module(subcomponents = [HomeComponent::class])
public class HomeComponentFactory {
    /**
     * Installs the dependencies on the caller's builder, then builds the component, once per
     * activity (HomeActivityScope): the activity and the feeds on its tabs take the same one.
     */
    @Provides
    @HomeActivityScope
    public fun createComponent(
        builder: HomeComponent.HomeComponentBuilder,
        dependencies: HomeDependencies
    ): HomeComponent = builder.withModule(dependencies).build()
}
