/*
 * Declares the Dagger subcomponent that assembles the home screen's MVI pieces from the listed
 * modules, typed on HomeAction and HomeViewState.
 */
package com.evtetec.activity.home.injection

import com.evtetec.dependencyinjection.MviScope
import dagger.Subcomponent
import com.evtetec.activity.home.view.HomeAction
import com.evtetec.activity.home.viewmodel.HomeViewState
import com.evtetec.dependencyinjection.MviComponentBase

/**
 * Bindings marked MviScope, such as the home view, are created once per component instance.
 */
@MviScope
@Subcomponent(
    modules = [
        HomeModule::class,
        HomeModule2::class,
        HomeViewModule::class,
        BackStackModule::class,
        HomeSubjectModule::class,
        HomeDependencies::class
    ]
)
public abstract class HomeComponent: MviComponentBase<HomeAction, HomeViewState>() {

    /**
     * HomeDependencies has no no-arg constructor, so withModule must be called before build.
     * Otherwise Dagger's build throws IllegalStateException.
     */
    @Subcomponent.Builder
    public interface HomeComponentBuilder {
        public fun withModule(module: HomeDependencies): HomeComponentBuilder
        public fun build(): HomeComponent
    }
}
