/*
 * Dagger subcomponent that joins the host activity's view-model, relay, view and back-stack
 * modules with the settings dependencies and activity dependency modules. It produces the MVI
 * wiring for HostActivityAction intents and HostActivityViewState.
 */
package com.evtetec.settings.injection.hostactivity

import com.evtetec.dependencyinjection.ActivityDependencyModule
import com.evtetec.dependencyinjection.MviComponentBase
import com.evtetec.dependencyinjection.MviScope
import com.evtetec.settings.injection.SettingsDependencies
import com.evtetec.settings.view.hostactivity.HostActivityAction
import com.evtetec.settings.viewmodel.hostactivity.HostActivityViewState
import dagger.Subcomponent

/**
 * Dagger subcomponent relating to [HostActivityView]
 */
@MviScope
@Subcomponent(
    modules = [
        HostActivityModule::class,
        HostActivityRelayModule::class,
        HostActivityHelperModule::class,
        BackStackCallbackModule::class,
        SettingsDependencies::class,
        ActivityDependencyModule::class
    ]
)
/**
 * MviScope makes the view provided by the view-helper module a single instance per subcomponent.
 */
abstract class HostActivitySubcomponent : MviComponentBase<HostActivityAction, HostActivityViewState>() {

    /**
     * Builder for [HostActivitySubcomponent]
     */
    @Subcomponent.Builder
    interface Builder {
        /**
         * Dagger needs this instance because the module takes constructor arguments. Calling
         * build() without it throws IllegalStateException.
         */
        fun withDependencies(dependencies: SettingsDependencies): Builder
        fun build(): HostActivitySubcomponent
    }
}
