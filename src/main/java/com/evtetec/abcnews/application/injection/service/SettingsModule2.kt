/*
 * Creates the settings stores, each over the Application context. Three feature-settings stores
 * share the featureCatalogFactory of the injected FeatureCatalogComponent. Every binding is
 * @Reusable, so a store may be rebuilt between injections.
 */
package com.evtetec.abcnews.application.injection.service

import android.app.Application
import com.evtetec.settings.data.AutoPlaySettings
import com.evtetec.settings.data.ComposeFeatureSettings
import com.evtetec.settings.data.DebugEnvironmentSettings
import com.evtetec.settings.data.DevelopmentFeatureSettings
import com.evtetec.settings.data.DisneyEnvironment
import com.evtetec.settings.data.DownloadSettingsStore
import com.evtetec.settings.data.ExpressiveComponentsSettings
import com.evtetec.settings.data.SearchIndexSettings
import com.evtetec.settings.data.SharedPrefsDownloadSettingsStore
import dagger.Module
import dagger.Provides
import dagger.Reusable

@Module
class SettingsModule2{
    /**
     * No return type is declared, so Dagger binds the concrete AutoPlaySettings class. The same
     * holds for every provider here except the download store.
     */
    @Provides
    @Reusable
    fun provideSettingsCache(application: Application) =
        AutoPlaySettings(application)

    @Provides
    @Reusable
    fun provideSettingsStore(application: Application) =
        SearchIndexSettings(application)

    /**
     * Consumers must inject DownloadSettingsStore, because the SharedPrefs implementation class
     * itself is not bound.
     */
    @Provides
    @Reusable
    fun provideSettingsRepository(application: Application): DownloadSettingsStore =
        SharedPrefsDownloadSettingsStore(application)

    /**
     * PROD is passed as debugHostPreference. OneIdModule reads this store with blockingGet to
     * choose its identity environment.
     */
    @Provides
    @Reusable
    fun provideEnvironmentSettings(application: Application) =
        DebugEnvironmentSettings(application = application, debugHostPreference = DisneyEnvironment.PROD)

    /**
     * NetworkModule reads previewQueryParam from this store when it builds the feature client.
     */
    @Provides
    @Reusable
    fun provideFeatureSettingsStore(application: Application, featureConfigurationSubcomponent: FeatureCatalogComponent) =
        DevelopmentFeatureSettings(application, featureConfigurationSubcomponent.featureCatalogFactory)

    @Provides
    @Reusable
    fun provideFeatureConfigSettings(application: Application, featureConfigurationSubcomponent: FeatureCatalogComponent) =
        ExpressiveComponentsSettings(application, featureConfigurationSubcomponent.featureCatalogFactory)

    @Provides
    @Reusable
    fun provideFeatureSettingsProvider(
        application: Application,
        featureConfigurationSubcomponent: FeatureCatalogComponent
    ) = ComposeFeatureSettings(application, featureConfigurationSubcomponent.featureCatalogFactory)
}
