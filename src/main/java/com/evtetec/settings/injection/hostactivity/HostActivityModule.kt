/*
 * Builds the host activity's view model and the parts it is made from. The action processor,
 * reducer and side-effect factory arrive as Providers, so they are created only when the
 * ViewModelProvider actually has to construct the view model. Errors from the view model are
 * reported under HostActivityViewModel's class name. The module also supplies a fragment scope
 * that matches only SettingsFragment instances, which the side-effect handler receives.
 */
package com.evtetec.settings.injection.hostactivity

import com.evtetec.dependencyinjection.VIEW_MODEL_EXCEPTION_REPORTER
import javax.inject.Named
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.evtetec.mvi.viewmodel.MviTracker
import com.evtetec.mvi.viewmodel.PredicateFragmentScope
import com.evtetec.mvi.viewmodel.ViewModelFactoryBuilder
import com.evtetec.settings.SettingsFragment
import com.evtetec.settings.SettingsHostActivity
import com.evtetec.settings.SettingsSource
import com.evtetec.settings.viewmodel.hostactivity.HostActivityActionProcessor
import com.evtetec.settings.viewmodel.hostactivity.HostActivityReducer
import com.evtetec.settings.viewmodel.hostactivity.HostActivitySideEffectFactory
import com.evtetec.settings.viewmodel.hostactivity.HostActivityViewModel
import com.evtetec.identity.token.TokenProvider
import dagger.Module
import dagger.Provides
import javax.inject.Provider

/**
 * Dagger module relating to [HostActivityViewModel].
 */
@Module
class HostActivityModule {
    /**
     * No scope annotation, so every request gets a new factory.
     */
    @Provides
    fun provideSideEffectFactory() = HostActivitySideEffectFactory()

    /**
     * The String key passed to the predicate is ignored. Any fragment is accepted exactly when it
     * is a SettingsFragment.
     */
    @Provides
    fun provideChildViewModelProvider(fragmentManager: FragmentManager): PredicateFragmentScope<String> =
        PredicateFragmentScope<String>(fragmentManager) { fragment: Fragment, _: String ->
            fragment is SettingsFragment
        }

    /**
     * The view model is stored in the activity's ViewModelStore. Only the first lookup for that
     * store runs the factory lambda. Later calls, including those after a configuration change,
     * return the stored instance, and the three Providers are not called again.
     */
    @Provides
    fun provideSettingsViewModel(
        activity: SettingsHostActivity,
        resultFactory: Provider<HostActivityActionProcessor>,
        viewStateFactory: Provider<HostActivityReducer>,
        sideEffectFactory: Provider<HostActivitySideEffectFactory>,
        @Named(VIEW_MODEL_EXCEPTION_REPORTER) exceptionHandler: @JvmSuppressWildcards (String, Throwable) -> Unit,
        breadCrumber: MviTracker
    ): HostActivityViewModel {
        // The factory knows only HostActivityViewModel. Any other class requested through it is
        // not handled here.
        return ViewModelFactoryBuilder()
            .addProvider(HostActivityViewModel::class.java) {
                createSettingsViewModel(
                    resultFactory,
                    viewStateFactory,
                    sideEffectFactory,
                    breadCrumber,
                    exceptionHandler
                )
            }
            .build()
            .run { ViewModelProvider(activity, this) }
            .get(HostActivityViewModel::class.java)
    }

    /**
     * The processor is built from the settings source and the token provider, both supplied by
     * SettingsDependencies.
     */
    @Provides
    fun provideResultFactory(settingsService: SettingsSource, tokenRepository: TokenProvider) =
        HostActivityActionProcessor(settingsService, tokenRepository)

    @Provides
    fun provideViewStateFactory() = HostActivityReducer()

    private fun createSettingsViewModel(
        resultFactory: Provider<HostActivityActionProcessor>,
        viewStateFactory: Provider<HostActivityReducer>,
        sideEffectFactory: Provider<HostActivitySideEffectFactory>,
        breadCrumber: MviTracker,
        exceptionHandler: (String, Throwable) -> Unit
    ): HostActivityViewModel {
        // Each get() call builds a new instance, because the provider methods behind it are
        // unscoped. This happens once per created view model.
        return HostActivityViewModel(
                resultFactory.get(),
                viewStateFactory.get(),
                sideEffectFactory.get(),
                { error -> reportError(exceptionHandler, error) },
                breadCrumber
            )
    }

    /**
     * Every view-model error is tagged with HostActivityViewModel's fully qualified class name,
     * whatever its real source.
     */
    private fun reportError(exceptionHandler: (String, Throwable) -> Unit, throwable: Throwable) =
        exceptionHandler(HostActivityViewModel::class.java.name, throwable)
}
