/*
 * Supplies a CatalogLoader from ConfigurationServiceModule.createBundledConfigSource, which
 * receives debug environment settings, the Android AssetManager and the NetworkComponent. get
 * resolves the three providers in that order and forwards them, and the static method rejects a
 * null loader. The result shares its type with the loaders from CatalogApplicationFactory and
 * CatalogContextFactory.
 */
package com.evtetec.abcnews.application.injection.service;

import android.content.res.AssetManager;

import com.evtetec.configuration.feature.catalog.FeatureCatalog.CatalogSource;
import com.evtetec.cuento.injection.networking.NetworkComponent;
import com.evtetec.settings.data.DebugEnvironmentSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CatalogAssetFactory implements Factory<CatalogSource.CachedCatalogSource.CatalogLoader> {
    private final ConfigurationServiceModule module;
    private final Provider<DebugEnvironmentSettings> settingsProvider;
    private final Provider<AssetManager> assetManagerProvider;
    /**
     * All three providers must be bound, since this class has no optional inputs and calls each
     * one on every get.
     */
    private final Provider<NetworkComponent> componentProvider;

    public CatalogAssetFactory(ConfigurationServiceModule module, Provider<DebugEnvironmentSettings> settingsProvider, Provider<AssetManager> assetManagerProvider, Provider<NetworkComponent> componentProvider) {
        this.module = module;
        this.settingsProvider = settingsProvider;
        this.assetManagerProvider = assetManagerProvider;
        this.componentProvider = componentProvider;
    }

    public static CatalogAssetFactory create(ConfigurationServiceModule module, Provider<DebugEnvironmentSettings> settingsProvider, Provider<AssetManager> assetManagerProvider, Provider<NetworkComponent> componentProvider) {
        return new CatalogAssetFactory(module, settingsProvider, assetManagerProvider, componentProvider);
    }

    /**
     * The three arguments have distinct types, so a reordering fails to compile instead of mixing
     * them up. A null result throws NullPointerException.
     */
    public static CatalogSource.CachedCatalogSource.CatalogLoader provideCatalogAsset(ConfigurationServiceModule instance, DebugEnvironmentSettings settings, AssetManager assetManager, NetworkComponent component) {
        return Preconditions.checkNotNullFromProvides(instance.createBundledConfigSource(settings, assetManager, component));
    }

    @Override
    public CatalogSource.CachedCatalogSource.CatalogLoader get() {
        // The settings, the asset manager and the network component are resolved left to right
        // before the module runs.
        return provideCatalogAsset(this.module, this.settingsProvider.get(), this.assetManagerProvider.get(), this.componentProvider.get());
    }
}
