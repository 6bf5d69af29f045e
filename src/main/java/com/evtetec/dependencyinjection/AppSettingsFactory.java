/*
 * Lets Dagger obtain a ColorProvider. get() reads the Application from the stored provider and
 * passes it through the static provideAppSettings, which is also usable without a factory
 * instance. The module is called afresh on every get(), because nothing is cached here.
 */
package com.evtetec.dependencyinjection;

import android.app.Application;

import com.evtetec.helper.app.ColorProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The bound type is ColorProvider, built by the module's provideColorProvider from the
 * Application.
 */
public final class AppSettingsFactory implements Factory<ColorProvider> {
    private final ApplicationHelperModule module;

    private final Provider<Application> applicationProvider;

    public AppSettingsFactory(ApplicationHelperModule applicationHelperModule,
                              Provider<Application> applicationProvider) {
        this.module = applicationHelperModule;
        this.applicationProvider = applicationProvider;
    }

    public static AppSettingsFactory create(ApplicationHelperModule applicationHelperModule,
                                            Provider<Application> applicationProvider) {
        return new AppSettingsFactory(applicationHelperModule, applicationProvider);
    }

    public static ColorProvider provideAppSettings(
            ApplicationHelperModule applicationHelperModule, Application application) {
        // A null from provideColorProvider is turned into a NullPointerException by
        // checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(applicationHelperModule
                .provideColorProvider(application));
    }

    @Override
    public ColorProvider get() {
        return provideAppSettings(this.module, this.applicationProvider.get());
    }
}
