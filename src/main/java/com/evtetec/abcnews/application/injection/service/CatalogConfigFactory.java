package com.evtetec.abcnews.application.injection.service;

import com.evtetec.abcnews.application.injection.ApplicationConfigurationDependencies;
import com.evtetec.configuration.feature.catalog.FeatureCatalog.CatalogSource;
import com.evtetec.configuration.feature.catalog.FeatureCatalog.ReactiveCatalog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Yields the ReactiveCatalog from createApplicationConfiguration. That method takes three
 * CatalogLoader values of the same type, and they are told apart only by the position in which
 * they are passed.
 */
public final class CatalogConfigFactory implements Factory<ReactiveCatalog> {
    private final ConfigurationServiceModule module;
    private final Provider<ApplicationConfigurationDependencies> dependenciesProvider;
    private final Provider<CatalogSource.CachedCatalogSource.CatalogLoader> firstLoaderProvider;
    private final Provider<CatalogSource.CachedCatalogSource.CatalogLoader> secondLoaderProvider;
    private final Provider<CatalogSource.CachedCatalogSource.CatalogLoader> thirdLoaderProvider;

    public CatalogConfigFactory(ConfigurationServiceModule module, Provider<ApplicationConfigurationDependencies> dependenciesProvider, Provider<CatalogSource.CachedCatalogSource.CatalogLoader> firstLoaderProvider, Provider<CatalogSource.CachedCatalogSource.CatalogLoader> secondLoaderProvider, Provider<CatalogSource.CachedCatalogSource.CatalogLoader> thirdLoaderProvider) {
        this.module = module;
        this.dependenciesProvider = dependenciesProvider;
        this.firstLoaderProvider = firstLoaderProvider;
        this.secondLoaderProvider = secondLoaderProvider;
        this.thirdLoaderProvider = thirdLoaderProvider;
    }

    public static CatalogConfigFactory create(ConfigurationServiceModule module, Provider<ApplicationConfigurationDependencies> dependenciesProvider, Provider<CatalogSource.CachedCatalogSource.CatalogLoader> firstLoaderProvider, Provider<CatalogSource.CachedCatalogSource.CatalogLoader> secondLoaderProvider, Provider<CatalogSource.CachedCatalogSource.CatalogLoader> thirdLoaderProvider) {
        return new CatalogConfigFactory(module, dependenciesProvider, firstLoaderProvider, secondLoaderProvider, thirdLoaderProvider);
    }

    /**
     * Position is the only thing that distinguishes first, second and third. Swapping two loader
     * providers still compiles but changes which loader fills which slot. A null catalog throws
     * NullPointerException.
     */
    public static ReactiveCatalog provideCatalogConfig(ConfigurationServiceModule instance, ApplicationConfigurationDependencies dependencies, CatalogSource.CachedCatalogSource.CatalogLoader first, CatalogSource.CachedCatalogSource.CatalogLoader second, CatalogSource.CachedCatalogSource.CatalogLoader third) {
        return Preconditions.checkNotNullFromProvides(instance.createApplicationConfiguration(dependencies, first, second, third));
    }

    @Override
    public ReactiveCatalog get() {
        // Providers are resolved left to right on every call: the dependencies first, then the
        // first, second and third loaders.
        return provideCatalogConfig(this.module, this.dependenciesProvider.get(), this.firstLoaderProvider.get(), this.secondLoaderProvider.get(), this.thirdLoaderProvider.get());
    }
}
