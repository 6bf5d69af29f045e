/*
 * Dagger module that declares BootstrapComponent as its subcomponent so the parent graph can
 * inject its builder. The unscoped provider sets the dependencies module and builds a new
 * component on each request.
 */
package com.evtetec.bootstrap.activity.bootstrap.injection

import dagger.Module
import dagger.Provides

/**
 * Create the BootstrapComponent
 */
@Module(subcomponents = [BootstrapComponent::class])
class BootstrapComponentFactory {
    @Provides
    fun createComponent(
        componentBuilder: BootstrapComponent.BootstrapComponentBuilder,
        dependencies: BootstrapDependencies
    ): BootstrapComponent {
        return componentBuilder.setModule(dependencies).build()
    }
}
