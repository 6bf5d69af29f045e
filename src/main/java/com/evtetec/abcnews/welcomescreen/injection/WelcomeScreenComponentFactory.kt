/*
 * Installs WelcomeScreenComponent as a subcomponent and builds it by handing the injected
 * dependencies to its builder.
 */
package com.evtetec.abcnews.welcomescreen.injection

import dagger.Provides
import dagger.Module

@Module(subcomponents = [WelcomeScreenComponent::class])
class WelcomeScreenComponentFactory {
    @Provides
    fun buildComponent(
        builder: WelcomeScreenComponent.Builder,
        welcomeScreenDependencies: WelcomeScreenDependencies
    ): WelcomeScreenComponent = builder
        .setModule(welcomeScreenDependencies)
        .build()
}
