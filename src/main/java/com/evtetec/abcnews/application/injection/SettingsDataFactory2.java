/*
 * get resolves the Application on each call and passes it with StateModule to the static proxy.
 * The proxy calls provideAdsTestSettings and throws a NullPointerException through
 * checkNotNullFromProvides if that returns null; the constructor and create store both arguments
 * unchanged.
 */
package com.evtetec.abcnews.application.injection;

import android.app.Application;

import com.evtetec.settings.data.AdsTestSettings;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds AdsTestSettings, built by StateModule from the Application; AbcNewsGoogleBannerFactory takes
 * AdsTestSettings as one of its inputs.
 */
public final class SettingsDataFactory2 implements Factory<AdsTestSettings> {
    private final StateModule adsModule;
    private final Provider<Application> applicationProvider;

    public SettingsDataFactory2(StateModule adsModule, Provider<Application> applicationProvider) {
        this.adsModule = adsModule;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public AdsTestSettings get() {
        // Because the Application is resolved before the module method runs, a failing Application
        // provider stops the call before any settings are built.
        return proxyProvideSettingsData(adsModule, applicationProvider.get());
    }

    public static SettingsDataFactory2 create(StateModule adsModule, Provider<Application> applicationProvider) {
        return new SettingsDataFactory2(adsModule, applicationProvider);
    }

    public static AdsTestSettings proxyProvideSettingsData(StateModule instance, Application applicationProvider) {
        return Preconditions.checkNotNullFromProvides(instance.provideAdsTestSettings(applicationProvider));
    }
}
