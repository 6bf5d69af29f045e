/*
 * Defines the welcome screen's subcomponent in MviScope from the injector, view model, view
 * factory and dependencies modules, typed by the screen's intent and view state.
 */
package com.evtetec.abcnews.welcomescreen.injection

import com.evtetec.dependencyinjection.MviScope
import dagger.Subcomponent
import com.evtetec.abcnews.welcomescreen.view.WelcomeScreenIntent
import com.evtetec.abcnews.welcomescreen.viewmodel.WelcomeScreenViewState
import com.evtetec.dependencyinjection.MviComponentBase

/**
 * Component for the welcome screen.
 *
 * @see [WelcomeScreenDependencies]
 * @see [WelcomeScreenActivity]
 */
@MviScope
@Subcomponent(
    modules = [
        WelcomeScreenInjector::class,
        WelcomeScreenViewModelModule::class,
        WelcomeScreenViewFactory::class,
        WelcomeScreenDependencies::class
    ]
)
abstract class WelcomeScreenComponent : MviComponentBase<WelcomeScreenIntent, WelcomeScreenViewState>() {

    @Subcomponent.Builder
    interface Builder {
        /**
         * WelcomeScreenDependencies has constructor arguments and no no-argument constructor, so
         * Dagger cannot create it; it must be passed here before build.
         */
        fun setModule(module: WelcomeScreenDependencies): Builder
        fun build(): WelcomeScreenComponent
    }
}
