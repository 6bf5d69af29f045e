/*
 * Supplies DevelopmentFeatureSettings from SettingsModule2.provideFeatureSettingsStore, built from
 * the Application and a FeatureCatalogComponent. Other classes here take this settings type as
 * input, including NetClientFactory and ListOfStringsFactory.
 */
package com.evtetec.abcnews.application.injection.service;

import android.app.Application;

import com.evtetec.settings.data.DevelopmentFeatureSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsFactory implements Factory<DevelopmentFeatureSettings> {
    private final SettingsModule2 module;
    private final Provider<Application> applicationProvider;
    private final Provider<FeatureCatalogComponent> componentProvider;

    public SettingsFactory(SettingsModule2 module, Provider<Application> applicationProvider, Provider<FeatureCatalogComponent> componentProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.componentProvider = componentProvider;
    }

    public static SettingsFactory create(SettingsModule2 module, Provider<Application> applicationProvider, Provider<FeatureCatalogComponent> componentProvider) {
        return new SettingsFactory(module, applicationProvider, componentProvider);
    }

    /**
     * Throws NullPointerException if the module returns null. The Application comes before the
     * component in every signature in this class.
     */
    public static DevelopmentFeatureSettings provideSettings(SettingsModule2 instance, Application application, FeatureCatalogComponent component) {
        return Preconditions.checkNotNullFromProvides(instance.provideFeatureSettingsStore(application, component));
    }

    @Override
    public DevelopmentFeatureSettings get() {
        // Both providers are resolved on each get and nothing is cached, so repeated calls reach
        // the module again each time.
        return provideSettings(this.module, this.applicationProvider.get(), this.componentProvider.get());
    }
}
