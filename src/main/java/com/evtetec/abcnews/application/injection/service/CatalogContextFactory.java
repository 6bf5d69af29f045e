/*
 * Supplies a CatalogLoader from ConfigurationServiceModule.createRemoteConfigSource, which takes
 * the Application, a ConfigurationComponent and a NetworkComponent. get resolves the three
 * providers in that order and passes them through, and a null loader is rejected. The loader type
 * matches that of CatalogApplicationFactory and CatalogAssetFactory, so the binding, not the type,
 * decides which one a consumer gets.
 */
package com.evtetec.abcnews.application.injection.service;

import android.app.Application;

import com.evtetec.configuration.feature.catalog.FeatureCatalog.CatalogSource;
import com.evtetec.cuento.injection.networking.NetworkComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CatalogContextFactory implements Factory<CatalogSource.CachedCatalogSource.CatalogLoader> {
    private final ConfigurationServiceModule module;
    private final Provider<Application> applicationProvider;
    /**
     * ConfigurationComponent and NetworkComponent are separate inputs with distinct types, so they
     * cannot be swapped by mistake at a call site.
     */
    private final Provider<ConfigurationComponent> componentProvider;
    private final Provider<NetworkComponent> networkProvider;

    public CatalogContextFactory(ConfigurationServiceModule module, Provider<Application> applicationProvider, Provider<ConfigurationComponent> componentProvider, Provider<NetworkComponent> networkProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.componentProvider = componentProvider;
        this.networkProvider = networkProvider;
    }

    public static CatalogContextFactory create(ConfigurationServiceModule module, Provider<Application> applicationProvider, Provider<ConfigurationComponent> componentProvider, Provider<NetworkComponent> networkProvider) {
        return new CatalogContextFactory(module, applicationProvider, componentProvider, networkProvider);
    }

    public static CatalogSource.CachedCatalogSource.CatalogLoader provideCatalogContext(ConfigurationServiceModule instance, Application application, ConfigurationComponent component, NetworkComponent networkComponent) {
        // Throws NullPointerException when the module yields null.
        return Preconditions.checkNotNullFromProvides(instance.createRemoteConfigSource(application, component, networkComponent));
    }

    @Override
    public CatalogSource.CachedCatalogSource.CatalogLoader get() {
        // Nothing is cached, so each get asks all three providers again.
        return provideCatalogContext(this.module, this.applicationProvider.get(), this.componentProvider.get(), this.networkProvider.get());
    }
}
