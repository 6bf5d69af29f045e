/*
 * Assembles the app's reactive feature catalog from three named loaders. One reads a bundled JSON
 * asset chosen by the debug environment, one fetches configuration from the feed endpoint through
 * a client built by the network component, and one combines two development preference stores. The
 * catalog provider nests these loaders in cached sources and pairs them with a decision context
 * built from the version id and name. Because the catalog is a singleton, it and the loaders it
 * captures are built once per component.
 */
package com.evtetec.abcnews.application.injection.service

import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

import android.app.Application
import android.content.res.AssetManager
import com.evtetec.abcnews.application.injection.ApplicationConfigurationDependencies
import com.evtetec.abcnews.configuration.feature.observeVersionFeatures
import com.evtetec.configuration.feature.catalog.FeatureCatalog
import com.evtetec.configuration.feature.catalog.data.CachedCatalogLoader
import com.evtetec.configuration.feature.catalog.data.CompositeCatalogLoader
import com.evtetec.configuration.feature.catalog.data.FeatureCatalogRepository
import com.evtetec.configuration.feature.catalog.data.LocalCatalogSource
import com.evtetec.configuration.feature.catalog.data.PreferencesCatalogSource
import com.evtetec.cuento.injection.networking.NetworkComponent
import com.evtetec.settings.data.DebugEnvironmentSettings
import io.reactivex.SingleSource
import io.reactivex.Single
import java.io.InputStream
import kotlin.reflect.KClass

@Module
class ConfigurationServiceModule {

  private fun openAsset(manager: AssetManager, fileName: String): InputStream =
    manager.open(fileName)

  private fun resolveService(
    networkComponent: NetworkComponent,
    klass: KClass<*>
  ): Any = networkComponent.provideClient().create(klass)

  private fun getConfigurationSingle(configurationComponent: ConfigurationComponent) =
    configurationComponent.cuentoFeedEndpoint.fetchFeatureConfiguration()

  /**
   * Returns the same Single, widened to SingleSource, so it fits the return type the compose
   * transformer expects.
   */
  private fun <T : Any> asSingleObservable(it: Single<T>): SingleSource<T> =
    it

  @Provides
  @Singleton
  @Named("catalog.feature")
  fun createApplicationConfiguration(
    applicationConfigurationDependencies: ApplicationConfigurationDependencies,
    @Named("catalog.local") localConfigurationData: FeatureCatalog.CatalogSource.CachedCatalogSource.CatalogLoader,
    @Named("catalog.remote") remoteConfigurationData: FeatureCatalog.CatalogSource.CachedCatalogSource.CatalogLoader,
    @Named("catalog.preferences") localPreferencesData: FeatureCatalog.CatalogSource.CachedCatalogSource.CatalogLoader,
  ): FeatureCatalog.ReactiveCatalog {
    // Sources are layered from innermost to outermost as local asset, then remote, then
    // preferences. Each layer is a CachedCatalogSource that wraps the previous layer plus one more
    // loader.
    return FeatureCatalog.ReactiveCatalog(
      decisionContext = observeVersionFeatures(
        applicationConfigurationDependencies.versionId,
        applicationConfigurationDependencies.versionName
      ),
      source = FeatureCatalog.CatalogSource.CachedCatalogSource(
        FeatureCatalog.CatalogSource.CachedCatalogSource(
          FeatureCatalog.CatalogSource.CachedCatalogSource(data = localConfigurationData),
          remoteConfigurationData
        ),
        localPreferencesData
      )
    )
  }

  @Provides
  @Named("catalog.local")
  fun createBundledConfigSource(
    settingsRepository: DebugEnvironmentSettings,
    assetManager: AssetManager,
    networkComponent: NetworkComponent
  ): FeatureCatalog.CatalogSource.CachedCatalogSource.CatalogLoader {
    val environmentName = EnvironmentNames.getEnvironmentName(settingsRepository)

    val fileName = "configuration/feature-configuration-%s.json".format(environmentName)

    return CachedCatalogLoader(
      LocalCatalogSource(
        { openAsset(assetManager, fileName) },
        networkComponent.provideMoshi()
      )
    )
  }

  @Provides
  @Named("catalog.preferences")
  fun createPreferencesSource(
    application: Application,
  ): FeatureCatalog.CatalogSource.CachedCatalogSource.CatalogLoader {
    // Both development preference files feed one loader. CompositeCatalogLoader decides how
    // entries from the two are combined.
    return CompositeCatalogLoader(
      PreferencesCatalogSource(application, "sharedPreferenceDevelopmentCompose"),
      PreferencesCatalogSource(application, "sharedPreferenceDevelopmentFeatures")
    )
  }

  @Provides
  @Named("catalog.remote")
  fun createRemoteConfigSource(
    application: Application,
    configurationComponent: ConfigurationComponent,
    networkComponent: NetworkComponent,
  ): FeatureCatalog.CatalogSource.CachedCatalogSource.CatalogLoader {
    // Lets the repository get API service instances by class from the network component's client.
    val resolver: (KClass<*>) -> Any = { klass -> resolveService(networkComponent, klass) }
    // defer postpones the call to the feed endpoint until subscription and repeats it for each new
    // subscriber, so building this provider does no network work.
    val source = Single.defer { getConfigurationSingle(configurationComponent) }
      .compose { asSingleObservable(it) }

    return FeatureCatalogRepository(
      application,
      resolver,
      source,
      networkComponent.provideMoshi()
    )
  }
}
