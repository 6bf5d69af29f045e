package com.evtetec.settings.injection.hostactivity

import com.evtetec.dependencyinjection.MviComponentBase
import com.evtetec.settings.injection.SettingsDependencies
import com.evtetec.settings.view.hostactivity.HostActivityAction
import com.evtetec.settings.viewmodel.hostactivity.HostActivityViewState

/**
 * Dagger subcomponent relating to [HostActivityView]
 */
abstract class HostActivitySubcomponent : MviComponentBase<HostActivityAction, HostActivityViewState>() {

    /**
     * Builder for [HostActivitySubcomponent]
     */
    interface Builder {
        /**
         * buildSubcomponent always calls this before build, so the brand-level dependencies are in
         * place when the subcomponent is created.
         */
        fun withDependencies(dependencies: SettingsDependencies): Builder
        fun build(): HostActivitySubcomponent
    }
}
