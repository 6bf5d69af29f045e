/*
 * Supplies an AdSizeResolver by passing the Application to AppModule.provideBannerAdSize. The
 * Application comes from a provider resolved inside get(), and the static provideBannerAd does the
 * construction and the null check.
 */
package com.evtetec.abcnews.application.injection;

import android.app.Application;

import com.evtetec.cuento.ad.display.google.banner.AdSizeResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BannerAdFactory implements Factory<AdSizeResolver> {
    private final AppModule module;
    private final Provider<Application> applicationProvider;

    public BannerAdFactory(AppModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static BannerAdFactory create(AppModule module, Provider<Application> applicationProvider) {
        return new BannerAdFactory(module, applicationProvider);
    }

    /**
     * checkNotNullFromProvides turns a null resolver from the module into an exception.
     */
    public static AdSizeResolver provideBannerAd(AppModule module, Application application) {
        return Preconditions.checkNotNullFromProvides(module.provideBannerAdSize(application));
    }

    /**
     * Asks the provider and the module again on every call.
     */
    @Override public AdSizeResolver get() {
        return provideBannerAd(module, applicationProvider.get());
    }
}
