/*
 * Supplies a CatalogLoader that ConfigurationServiceModule.createPreferencesSource builds from the
 * Application. CatalogAssetFactory and CatalogContextFactory yield the same loader type, so the
 * type alone does not say which loader a consumer gets.
 */
package com.evtetec.abcnews.application.injection.service;

import android.app.Application;

import com.evtetec.configuration.feature.catalog.FeatureCatalog.CatalogSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CatalogApplicationFactory implements Factory<CatalogSource.CachedCatalogSource.CatalogLoader> {
    private final ConfigurationServiceModule module;
    private final Provider<Application> applicationProvider;

    public CatalogApplicationFactory(ConfigurationServiceModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static CatalogApplicationFactory create(ConfigurationServiceModule module, Provider<Application> applicationProvider) {
        return new CatalogApplicationFactory(module, applicationProvider);
    }

    public static CatalogSource.CachedCatalogSource.CatalogLoader provideCatalogApplication(ConfigurationServiceModule instance, Application application) {
        // A null loader from the module throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.createPreferencesSource(application));
    }

    @Override
    public CatalogSource.CachedCatalogSource.CatalogLoader get() {
        // The Application provider is resolved on every get, and this class stores only the
        // provider, never the loader.
        return provideCatalogApplication(this.module, this.applicationProvider.get());
    }
}
