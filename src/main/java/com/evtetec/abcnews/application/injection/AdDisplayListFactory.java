/*
 * Supplies the List of AdSource that StateModule.provideDisplayAdSources assembles from a Google
 * BannerAdSource and a TaboolaBannerProvider. get resolves the Google source first, then the
 * Taboola provider, and passes both with the module to the static proxy. CuentoAdDisplayFactory
 * takes a Provider of such a list as its input.
 */
package com.evtetec.abcnews.application.injection;

import java.util.List;

import com.evtetec.cuento.ad.display.AdSource;
import com.evtetec.cuento.ad.display.google.banner.BannerAdSource;
import com.evtetec.cuento.ad.display.taboola.banner.TaboolaBannerProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AdDisplayListFactory implements Factory<List<AdSource>> {
    private final StateModule adsModule;
    private final Provider<BannerAdSource> googleBannerProvider;
    private final Provider<TaboolaBannerProvider> taboolaBannerProvider;

    public AdDisplayListFactory(StateModule adsModule,
                                Provider<BannerAdSource> googleBannerProvider,
                                Provider<TaboolaBannerProvider> taboolaBannerProvider) {
        this.adsModule = adsModule;
        this.googleBannerProvider = googleBannerProvider;
        this.taboolaBannerProvider = taboolaBannerProvider;
    }

    @Override
    public List<AdSource> get() {
        // Each call resolves both providers again and invokes the module method again, so whether
        // the sources are shared depends on how those providers are bound.
        return proxyProvideAdDisplayList(adsModule, googleBannerProvider.get(), taboolaBannerProvider.get());
    }

    public static AdDisplayListFactory create(StateModule adsModule,
                                              Provider<BannerAdSource> googleBannerProvider,
                                              Provider<TaboolaBannerProvider> taboolaBannerProvider) {
        return new AdDisplayListFactory(adsModule, googleBannerProvider, taboolaBannerProvider);
    }

    public static List<AdSource> proxyProvideAdDisplayList(StateModule instance, BannerAdSource googleDisplayAdBinderSource, TaboolaBannerProvider taboolaBannerProvider) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null; an
        // empty list is not rejected and passes through unchanged.
        return Preconditions.checkNotNullFromProvides(instance.provideDisplayAdSources(googleDisplayAdBinderSource, taboolaBannerProvider));
    }
}
