/*
 * MviScope-scoped Dagger subcomponent for the BootstrapIntent/BootstrapViewState cycle that joins
 * four modules; BootstrapDependencies is one of them, and its instance comes in through the
 * builder.
 */
package com.evtetec.bootstrap.activity.bootstrap.injection

import com.evtetec.bootstrap.activity.bootstrap.viewmodel.BootstrapIntent
import com.evtetec.bootstrap.activity.bootstrap.viewmodel.BootstrapViewState
import com.evtetec.dependencyinjection.MviComponentBase
import com.evtetec.dependencyinjection.MviScope
import dagger.Subcomponent

/**
 * The dependency injection component for Bootstrap.
 */
@MviScope
@Subcomponent(modules = [BootstrapModule::class, BootstrapViewModelModule::class, BootstrapDependencies::class, BootstrapViewProvider::class])
abstract class BootstrapComponent :
        MviComponentBase<BootstrapIntent, BootstrapViewState>() {

    @Subcomponent.Builder
    interface BootstrapComponentBuilder {
        /**
         * Dagger cannot create BootstrapDependencies itself because its constructor takes
         * arguments, so it must be set here before build.
         */
        fun setModule(module: BootstrapDependencies): BootstrapComponentBuilder
        fun build(): BootstrapComponent
    }
}
