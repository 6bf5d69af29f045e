/*
 * Installs HostActivitySubcomponent and builds it once per HostActivityScope from the settings
 * dependencies. It exposes the subcomponent's store as the Android connector and turns page ids
 * into load-page actions.
 */
package com.evtetec.settings.injection.hostactivity

import com.evtetec.mvi.AndroidMviConnector
import com.evtetec.mvi.MviIntent
import com.evtetec.mvi.MviViewState
import com.evtetec.settings.injection.SettingsDependencies
import com.evtetec.settings.view.hostactivity.HostActivityAction
import dagger.Module
import dagger.Provides

@Module(subcomponents = [HostActivitySubcomponent::class])
class HostActivityMviModule {
    /**
     * Wraps the id unchanged. For example, "account" becomes LoadPage("account").
     */
    @Provides
    fun providePageIntentMapper(): (String) -> MviIntent = { pageId: String -> createPageIdentifier(pageId) }

    /**
     * Requires the subcomponent's store to be an AndroidMviConnector; the type arguments are not
     * checked at runtime.
     */
    @Provides
    fun provideCycleFacade(subcomponent: HostActivitySubcomponent): AndroidMviConnector<MviIntent, MviViewState> =
        subcomponent.getStore() as AndroidMviConnector<MviIntent, MviViewState>

    private fun createPageIdentifier(pageId: String): HostActivityAction.LoadPage =
        HostActivityAction.LoadPage(pageId)

    @Provides
    @HostActivityScope
    fun buildSubcomponent(
        builder: HostActivitySubcomponent.Builder,
        settingsDependencies: SettingsDependencies
    ): HostActivitySubcomponent {
        // The builder must get the dependencies module before build(), since that module has no
        // no-argument constructor.
        return builder.withDependencies(settingsDependencies).build()
    }
}
