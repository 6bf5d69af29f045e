package com.evtetec.activity.home.injection

import com.evtetec.activity.home.view.HomeAction
import com.evtetec.activity.home.viewmodel.HomeViewState
import com.evtetec.dependencyinjection.MviComponentBase

public abstract class HomeComponent: MviComponentBase<HomeAction, HomeViewState>() {

    /**
     * HomeComponentFactory calls withModule with the dependencies before build.
     */
    public interface HomeComponentBuilder {
        public fun withModule(module: HomeDependencies): HomeComponentBuilder
        public fun build(): HomeComponent
    }
}
