/*
 * Builds a BannerAdRequestProvider by resolving five dependencies and handing them to
 * StateModule.provideBannerAdRequestProvider. The constructor or create stores the module and the
 * five providers. get resolves each provider in argument order (a String, an AdSizeResolver, the
 * Application, a ServiceSubcomponent and AdsTestSettings) and forwards them with the module to the
 * static proxy method. The proxy can also be called directly with already resolved values, and it
 * throws a NullPointerException through checkNotNullFromProvides if the module returns null.
 * Nothing is cached here, so each get call invokes the module method again.
 */
package com.evtetec.abcnews.application.injection;

import android.app.Application;

import com.evtetec.abcnews.ad.display.google.banner.BannerAdRequestProvider;
import com.evtetec.cuento.ad.display.google.banner.AdSizeResolver;
import com.evtetec.settings.data.AdsTestSettings;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AbcNewsGoogleBannerFactory implements Factory<BannerAdRequestProvider> {

    /**
     * The module whose provider method builds the result; get passes it unchanged to the proxy.
     */
    private final StateModule adsModule;
    private final Provider<String> stringProvider;
    private final Provider<AdSizeResolver> googleBannerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ServiceSubcomponent> telxSessionProvider;
    private final Provider<AdsTestSettings> settingsProvider;

    public AbcNewsGoogleBannerFactory(StateModule adsModule, Provider<String> stringProvider, Provider<AdSizeResolver> googleBannerProvider, Provider<Application> applicationProvider, Provider<ServiceSubcomponent> telxSessionProvider, Provider<AdsTestSettings> settingsProvider) {
        this.adsModule = adsModule;
        this.stringProvider = stringProvider;
        this.googleBannerProvider = googleBannerProvider;
        this.applicationProvider = applicationProvider;
        this.telxSessionProvider = telxSessionProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public BannerAdRequestProvider get() {
        // Java evaluates arguments left to right, so the String provider is resolved first and the
        // settings provider last; an exception from one provider means the later ones are never
        // asked.
        return proxyProvideBannerAdRequestProvider(adsModule, stringProvider.get(), googleBannerProvider.get(), applicationProvider.get(), telxSessionProvider.get(), settingsProvider.get());
    }

    public static AbcNewsGoogleBannerFactory create(StateModule adsModule, Provider<String> stringProvider, Provider<AdSizeResolver> googleBannerProvider, Provider<Application> applicationProvider, Provider<ServiceSubcomponent> telxSessionProvider, Provider<AdsTestSettings> settingsProvider) {
        return new AbcNewsGoogleBannerFactory(adsModule, stringProvider, googleBannerProvider, applicationProvider, telxSessionProvider, settingsProvider);
    }

    public static BannerAdRequestProvider proxyProvideBannerAdRequestProvider(StateModule instance, String stringProvider, AdSizeResolver googleBannerProvider, Application applicationProvider, ServiceSubcomponent telxSessionProvider, AdsTestSettings settingsProvider) {
        return Preconditions.checkNotNullFromProvides(instance.provideBannerAdRequestProvider(stringProvider, googleBannerProvider, applicationProvider, telxSessionProvider, settingsProvider));
    }
}
