/*
 * Assembles the ReactiveCatalog from the application configuration dependencies and three
 * CatalogLoader instances by calling ConfigurationServiceModule.createApplicationConfiguration.
 * The loaders all share one type, and CatalogApplicationFactory, CatalogAssetFactory and
 * CatalogContextFactory each yield that type, so the graph's wiring alone decides which loader
 * lands in which slot. Nothing is cached here, and each get builds the inputs and calls the module
 * again.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.abcnews.application.injection.ApplicationConfigurationDependencies;
import com.evtetec.configuration.feature.catalog.FeatureCatalog.CatalogSource;
import com.evtetec.configuration.feature.catalog.FeatureCatalog.ReactiveCatalog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CatalogConfigFactory implements Factory<ReactiveCatalog> {
    private final ConfigurationServiceModule module;
    private final Provider<ApplicationConfigurationDependencies> dependenciesProvider;
    /**
     * Each loader field feeds the parameter of the same name in provideCatalogConfig. The field,
     * the constructor argument and the method argument must stay in step when any one of them is
     * renamed or moved.
     */
    private final Provider<CatalogSource.CachedCatalogSource.CatalogLoader> localConfigurationDataProvider;
    private final Provider<CatalogSource.CachedCatalogSource.CatalogLoader> remoteConfigurationDataProvider;
    /**
     * Nothing here checks that the three loader providers are distinct objects, so a provider
     * passed twice fills two slots with its loaders.
     */
    private final Provider<CatalogSource.CachedCatalogSource.CatalogLoader> localPreferencesDataProvider;

    /**
     * The constructor order is dependencies, local configuration, remote configuration, then local
     * preferences, and callers must pass the loader providers in exactly that order.
     */
    public CatalogConfigFactory(ConfigurationServiceModule module, Provider<ApplicationConfigurationDependencies> dependenciesProvider, Provider<CatalogSource.CachedCatalogSource.CatalogLoader> localConfigurationDataProvider, Provider<CatalogSource.CachedCatalogSource.CatalogLoader> remoteConfigurationDataProvider, Provider<CatalogSource.CachedCatalogSource.CatalogLoader> localPreferencesDataProvider) {
        this.module = module;
        this.dependenciesProvider = dependenciesProvider;
        this.localConfigurationDataProvider = localConfigurationDataProvider;
        this.remoteConfigurationDataProvider = remoteConfigurationDataProvider;
        this.localPreferencesDataProvider = localPreferencesDataProvider;
    }

    /**
     * Takes the same arguments in the same order as the constructor and forwards them unchanged.
     */
    public static CatalogConfigFactory create(ConfigurationServiceModule module, Provider<ApplicationConfigurationDependencies> dependenciesProvider, Provider<CatalogSource.CachedCatalogSource.CatalogLoader> localConfigurationDataProvider, Provider<CatalogSource.CachedCatalogSource.CatalogLoader> remoteConfigurationDataProvider, Provider<CatalogSource.CachedCatalogSource.CatalogLoader> localPreferencesDataProvider) {
        return new CatalogConfigFactory(module, dependenciesProvider, localConfigurationDataProvider, remoteConfigurationDataProvider, localPreferencesDataProvider);
    }

    /**
     * Position is the only thing that distinguishes the local, remote and preferences loaders. Swapping two loader
     * providers still compiles but changes which loader fills which slot. A null catalog throws
     * NullPointerException.
     */
    public static ReactiveCatalog provideCatalogConfig(ConfigurationServiceModule instance, ApplicationConfigurationDependencies dependencies, CatalogSource.CachedCatalogSource.CatalogLoader localConfigurationData, CatalogSource.CachedCatalogSource.CatalogLoader remoteConfigurationData, CatalogSource.CachedCatalogSource.CatalogLoader localPreferencesData) {
        return Preconditions.checkNotNullFromProvides(instance.createApplicationConfiguration(dependencies, localConfigurationData, remoteConfigurationData, localPreferencesData));
    }

    @Override
    public ReactiveCatalog get() {
        // Providers are resolved left to right on every call: the dependencies first, then the
        // local, remote and preferences loaders.
        return provideCatalogConfig(this.module, this.dependenciesProvider.get(), this.localConfigurationDataProvider.get(), this.remoteConfigurationDataProvider.get(), this.localPreferencesDataProvider.get());
    }
}
