package com.evtetec.settings.injection.hostactivity

import com.evtetec.mvi.AndroidMviCycleFacade
import com.evtetec.mvi.MviIntent
import com.evtetec.mvi.MviViewState
import com.evtetec.settings.injection.SettingsDependencies
import com.evtetec.settings.view.hostactivity.HostActivityAction

class HostActivityMviModule {
    /**
     * Each page id becomes a LoadPage action, so callers can request a page without knowing the
     * action type.
     */
    fun providePageIntentMapper(): (String) -> MviIntent = { pageId: String -> createPageIdentifier(pageId) }

    /**
     * Requires the subcomponent's store to be an AndroidMviCycleFacade; the type arguments are not
     * checked at runtime.
     */
    fun provideCycleFacade(subcomponent: HostActivitySubcomponent): AndroidMviCycleFacade<MviIntent, MviViewState> =
        subcomponent.store as AndroidMviCycleFacade<MviIntent, MviViewState>

    private fun createPageIdentifier(pageId: String): HostActivityAction.LoadPage =
        HostActivityAction.LoadPage(pageId)

    fun buildSubcomponent(
        builder: HostActivitySubcomponent.Builder,
        settingsDependencies: SettingsDependencies
    ): HostActivitySubcomponent {
        return builder.withDependencies(settingsDependencies).build()
    }
}
