package com.evtetec.settings.injection.pagefragment

import com.evtetec.dependencyinjection.MviComponentBase
import com.evtetec.mvi.relay.EventHandler
import com.evtetec.settings.injection.SettingsDependencies
import com.evtetec.settings.viewmodel.pagefragment.SettingsPageViewState
import com.evtetec.settings.view.pagefragment.PageIntent
import com.evtetec.dependencyinjection.FragmentHelperModule
import com.evtetec.dependencyinjection.SharedHelperModule
import com.evtetec.dependencyinjection.MviScope
import dagger.Subcomponent

/**
 * A component at the [SettingsFragment] level responsible for creating a binder, presenter,
 * renderer, and everything else needed by this page.
 */
@MviScope
@Subcomponent(
        modules = [SettingsPageFragmentModule::class, PageFragmentBindingsModule::class, PageFragmentProviders::class,
            SettingsDependencies::class, FragmentHelperModule::class, SharedHelperModule::class]
)
/**
 * One component per settings page fragment. It builds the view, view model, router and intent
 * streams for that page.
 */
abstract class PageFragmentComponent : MviComponentBase<PageIntent, SettingsPageViewState>() {

    /**
     * Exposes the view's event listener, which PageFragmentBindingsModule provides.
     */
    abstract val systemEventInterceptor : EventHandler

    /**
     * Both calls are needed before build. SettingsPageFragmentModule and SettingsDependencies have
     * no no-arg constructor, so Dagger cannot create them by itself.
     */
    @Subcomponent.Builder
    interface Builder {
        fun setDependencies(value: SettingsDependencies): Builder
        fun setModule(module: SettingsPageFragmentModule): Builder
        fun build(): PageFragmentComponent
    }
}
