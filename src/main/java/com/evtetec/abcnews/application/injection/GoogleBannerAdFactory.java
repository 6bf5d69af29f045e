/*
 * Provides the BannerAdSource binding. get() resolves a BannerAdRequestProvider and an
 * AppSubcomponent and passes them, with the stored StateModule, to provideBannerAdSource through
 * the static proxyProvide, which rejects a null result.
 */
package com.evtetec.abcnews.application.injection;

import com.evtetec.abcnews.ad.display.google.banner.BannerAdRequestProvider;
import com.evtetec.cuento.ad.display.google.banner.BannerAdSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a BannerAdSource from an ad request provider and an AppSubcomponent;
 * personalizationModule holds the StateModule, and telemetrySubcomponentProvider yields the AppSubcomponent.
 */
public final class GoogleBannerAdFactory implements Factory<BannerAdSource> {
    private final Provider<BannerAdRequestProvider> bannerProvider;
    private final Provider<AppSubcomponent> telemetrySubcomponentProvider;
    private final StateModule personalizationModule;

    public GoogleBannerAdFactory(StateModule adsModule, Provider<BannerAdRequestProvider> bannerProvider, Provider<AppSubcomponent> telemetrySubcomponentProvider) {
        this.personalizationModule = adsModule;
        this.bannerProvider = bannerProvider;
        this.telemetrySubcomponentProvider = telemetrySubcomponentProvider;
    }

    public static GoogleBannerAdFactory create(StateModule adsModule, Provider<BannerAdRequestProvider> bannerProvider, Provider<AppSubcomponent> telemetrySubcomponentProvider) {
        return new GoogleBannerAdFactory(adsModule, bannerProvider, telemetrySubcomponentProvider);
    }

    public static BannerAdSource proxyProvide(StateModule adsModule, BannerAdRequestProvider bannerAdRequestProvider, AppSubcomponent appSubcomponent) {
        // If the module returns a null BannerAdSource, checkNotNullFromProvides throws
        // NullPointerException instead of returning it.
        return Preconditions.checkNotNullFromProvides(adsModule.provideBannerAdSource(bannerAdRequestProvider, appSubcomponent));
    }

    @Override
    public BannerAdSource get() {
        // The request provider is resolved before the AppSubcomponent, following argument order.
        // Nothing is cached, so every get() repeats both lookups and the module call.
        return proxyProvide(this.personalizationModule, this.bannerProvider.get(), this.telemetrySubcomponentProvider.get());
    }
}
