package com.evtetec.settings.injection.pagefragment

import com.evtetec.dependencyinjection.MviComponentBase
import com.evtetec.mvi.relay.EventHandler
import com.evtetec.settings.injection.SettingsDependencies
import com.evtetec.settings.viewmodel.pagefragment.SettingsPageViewState
import com.evtetec.settings.view.pagefragment.PageIntent
import dagger.Component

/**
 * A component at the [SettingsFragment] level responsible for creating a binder, presenter,
 * renderer, and everything else needed by this page.
 */
@Component(
        dependencies = [SettingsDependencies::class],
        modules = [SettingsPageFragmentModule::class, PageFragmentBindingsModule::class, PageFragmentProviders::class]
)
/**
 * One component per settings page fragment. It builds the view, view model, router and intent
 * streams for that page.
 */
abstract class PageFragmentComponent : MviComponentBase<PageIntent, SettingsPageViewState>() {

    /**
     * Exposes the view's event listener, which PageFragmentBindingsModule provides.
     */
    abstract val eventRelay2 : EventHandler

    /**
     * Both calls are needed before build. SettingsPageFragmentModule has no no-arg constructor, so
     * Dagger cannot create it by itself.
     */
    @Component.Builder
    interface Builder {
        fun setDependencies(value: SettingsDependencies): Builder
        fun setModule(module: SettingsPageFragmentModule): Builder
        fun build(): PageFragmentComponent
    }
}
