package com.evtetec.abcnews.welcomescreen.injection

class WelcomeScreenComponentFactory {
    /**
     * The builder is seeded with the dependencies and built in one step.
     */
    fun buildComponent(
        builder: WelcomeScreenComponent.Builder,
        welcomeScreenDependencies: WelcomeScreenDependencies
    ): WelcomeScreenComponent = builder
        .setModule(welcomeScreenDependencies)
        .build()
}
