/*
 * Supplies the settings page view model through Dagger. providePageViewModel wraps construction in
 * a ViewModelProvider.Factory scoped to the SettingsFragment, so a PageViewModel is built only
 * when that fragment's store has none; later calls return the stored instance. At build time the
 * factory reads the results object, the reducer and the side-effect factory from their Dagger
 * providers. It also narrows the named exception reporter to a one-argument callback. The
 * remaining provider methods build those three parts, and the results object receives the page id
 * plus many settings stores, several of them nullable.
 */
package com.evtetec.settings.injection.pagefragment

import com.evtetec.dependencyinjection.VIEW_MODEL_EXCEPTION_REPORTER
import javax.inject.Named
import androidx.lifecycle.ViewModelProvider
import com.evtetec.cuento.brazecontentcard.ContentCardSource
import com.evtetec.courier.EventChainNode
import com.evtetec.helper.app.PreferenceStore
import com.evtetec.identity.oneid.OneIdRepository
import com.evtetec.identity.token.TokenProvider
import com.evtetec.mvi.viewmodel.MviTracker
import com.evtetec.mvi.viewmodel.ViewModelFactoryBuilder
import com.evtetec.persistence.core.repository.RetentionRepository
import com.evtetec.settings.SettingsFragment
import com.evtetec.settings.SettingsSource
import com.evtetec.settings.data.AdsTestSettings
import com.evtetec.settings.data.AutoPlaySettings
import com.evtetec.settings.data.CastSettings
import com.evtetec.settings.data.ComposeFeatureSettings
import com.evtetec.settings.data.DebugEnvironmentSettings
import com.evtetec.settings.data.DevelopmentFeatureSettings
import com.evtetec.settings.data.DownloadSettingsStore
import com.evtetec.settings.data.ExpressiveComponentsSettings
import com.evtetec.settings.data.NotificationSettings
import com.evtetec.settings.data.OneIdTestUrlSettings
import com.evtetec.settings.data.SearchIndexSettings
import com.evtetec.settings.data.SettingsDataMapper
import com.evtetec.settings.injection.SettingsConfiguration
import com.evtetec.settings.viewmodel.pagefragment.PageSideEffectFactory
import com.evtetec.settings.viewmodel.pagefragment.PageViewModel
import com.evtetec.settings.viewmodel.pagefragment.SettingsPageReducer
import com.evtetec.settings.viewmodel.pagefragment.SettingsPageViewModel
import dagger.Module
import dagger.Provides

@Module
class PageFragmentModule {

    /**
     * The three dependencies come in as Provider values and are read only inside the factory
     * lambda. Their object graphs are therefore built when the ViewModel is first created, not
     * each time this method runs for a fragment whose ViewModel already exists.
     */
    @Provides
    fun providePageViewModel(
        fragment: SettingsFragment,
        resultFactory: javax.inject.Provider<SettingsPageViewModel>,
        viewStateFactory: javax.inject.Provider<SettingsPageReducer>,
        sideEffectFactory: javax.inject.Provider<PageSideEffectFactory>,
        @Named(VIEW_MODEL_EXCEPTION_REPORTER) exceptionHandler: @JvmSuppressWildcards (String, Throwable) -> Unit,
        breadCrumber: MviTracker,
    ): PageViewModel {
        // Only PageViewModel is registered with this factory, so asking it for any other ViewModel
        // class is not handled here.
        val factory: ViewModelProvider.Factory = ViewModelFactoryBuilder()
            .addProvider(PageViewModel::class.java) {
                createViewModel(
                    resultFactory,
                    viewStateFactory,
                    sideEffectFactory,
                    breadCrumber,
                    exceptionHandler
                )
            }
            .build()
        // Keyed on the fragment, so the instance lives as long as the fragment's ViewModel store
        // and survives configuration changes.
        return ViewModelProvider(fragment, factory).get(PageViewModel::class.java)
    }

    /**
     * The reporter is wrapped so the view model passes only the Throwable, and the tag is added
     * here.
     */
    private fun createViewModel(
        resultFactory: javax.inject.Provider<SettingsPageViewModel>,
        viewStateFactory: javax.inject.Provider<SettingsPageReducer>,
        sideEffectFactory: javax.inject.Provider<PageSideEffectFactory>,
        breadCrumber: MviTracker,
        exceptionHandler: (String, Throwable) -> Unit,
    ): PageViewModel {
        return PageViewModel(
            resultFactory.get(),
            viewStateFactory.get(),
            sideEffectFactory.get(),
            { throwable -> reportException(exceptionHandler, throwable) },
            breadCrumber
        )
    }

    /**
     * The first argument is always PageViewModel's fully qualified class name, for example
     * com.evtetec.settings.viewmodel.pagefragment.PageViewModel, whichever throwable is reported.
     */
    private fun reportException(exceptionHandler: (String, Throwable) -> Unit, throwable: Throwable) {
        exceptionHandler.invoke(PageViewModel::class.java.name, throwable)
    }

    /**
     * Arguments are forwarded by name, and the five nullable stores (cast, compose, expressive
     * components, feature, ads) go through as they are, null included. The environment and
     * search-index stores land in the parameters environmentSettingsRepository and
     * debugSettingsRepository. The page id is whatever string is bound under
     * "arg_settings_page_id".
     */
    @Provides
    fun provideResultFactory(
        settingsService: SettingsSource,
        settingsContentTransformer: SettingsDataMapper,
        autoPlaySettingsPreferenceRepository: AutoPlaySettings,
        castSettingsPreferenceRepository: CastSettings?,
        composeSettingsPreferenceRepository: ComposeFeatureSettings?,
        expressiveComponentsSettingsPreferenceRepository: ExpressiveComponentsSettings?,
        featureSettingsPreferenceRepository: DevelopmentFeatureSettings?,
        adsSettingsPreferenceRepository: AdsTestSettings?,
        downloadSettingsPreferenceRepository: DownloadSettingsStore,
        environmentSettingsPreferenceRepository: DebugEnvironmentSettings,
        debugSettingsPreferenceRepository: SearchIndexSettings,
        notificationSettingsPreferenceRepository: NotificationSettings,
        oneIdRepository: OneIdRepository,
        tokenRepository: TokenProvider,
        preferenceRepository: PreferenceStore,
        staleDataPurgeRepository: RetentionRepository,
        brazeContentCardRepository: ContentCardSource,
        settingsConfiguration: SettingsConfiguration,
        oneIdTestUrlSettingsPreferenceRepository: OneIdTestUrlSettings,
        @Named("arg_settings_page_id") pageId: String,
        courier: EventChainNode
    ): SettingsPageViewModel {
        return SettingsPageViewModel(
            settingsContentTransformer = settingsContentTransformer,
            settingsService = settingsService,
            autoPlaySettingsPreferenceRepository = autoPlaySettingsPreferenceRepository,
            castSettingsPreferenceRepository = castSettingsPreferenceRepository,
            composeSettingsPreferenceRepository = composeSettingsPreferenceRepository,
            expressiveComponentsSettingsPreferenceRepository = expressiveComponentsSettingsPreferenceRepository,
            featureSettingsPreferenceRepository = featureSettingsPreferenceRepository,
            adsSettingsPreferenceRepository = adsSettingsPreferenceRepository,
            downloadSettingsPreferenceRepository = downloadSettingsPreferenceRepository,
            notificationSettingsPreferenceRepository = notificationSettingsPreferenceRepository,
            environmentSettingsRepository = environmentSettingsPreferenceRepository,
            debugSettingsRepository = debugSettingsPreferenceRepository,
            oneIdRepository = oneIdRepository,
            tokenRepository = tokenRepository,
            preferenceRepository = preferenceRepository,
            staleDataPurgeRepository = staleDataPurgeRepository,
            brazeContentCardRepository = brazeContentCardRepository,
            pageId = pageId,
            courier = courier,
            settingsConfiguration = settingsConfiguration,
            oneIdTestUrlSettingsPreferenceRepository = oneIdTestUrlSettingsPreferenceRepository,
        )
    }

    /**
     * The reducer has no dependencies, and since this method carries no scope annotation each
     * provision returns a new instance.
     */
    @Provides
    fun provideViewStateFactory(): SettingsPageReducer {
        return SettingsPageReducer()
    }

    /**
     * The method is unscoped like the reducer's, so every provision creates a new side-effect
     * factory.
     */
    @Provides
    fun provideSideEffectFactory(): PageSideEffectFactory {
        return PageSideEffectFactory()
    }
}
