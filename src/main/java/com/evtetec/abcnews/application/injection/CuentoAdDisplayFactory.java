/*
 * get resolves the list provider on each call and passes the list with the module to the static
 * proxy. The proxy calls provideCompositeAdSource and throws a NullPointerException through
 * checkNotNullFromProvides if that returns null; direct callers can pass an already built list
 * instead.
 */
package com.evtetec.abcnews.application.injection;

import java.util.List;

import com.evtetec.cuento.ad.display.AdSource;
import com.evtetec.cuento.ad.display.CompositeAdSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds the CompositeAdSource that StateModule builds from a List of AdSource; AdDisplayListFactory
 * produces such a list and PersonalizationRepositoryFactory consumes the result.
 */
public final class CuentoAdDisplayFactory implements Factory<CompositeAdSource> {
    private final StateModule adsModule;
    private final Provider<List<AdSource>> adListProvider;

    public CuentoAdDisplayFactory(StateModule adsModule, Provider<List<AdSource>> adListProvider) {
        this.adsModule = adsModule;
        this.adListProvider = adListProvider;
    }

    @Override
    public CompositeAdSource get() {
        // The list is fetched anew on every call, so the composite is built from whatever sources
        // the list provider yields at that moment. No copy of the list is made in this class.
        return proxyProvideCuentoAdDisplay(adsModule, adListProvider.get());
    }

    public static CuentoAdDisplayFactory create(StateModule adsModule, Provider<List<AdSource>> adListProvider) {
        return new CuentoAdDisplayFactory(adsModule, adListProvider);
    }

    public static CompositeAdSource proxyProvideCuentoAdDisplay(StateModule instance, List<AdSource> sources) {
        return Preconditions.checkNotNullFromProvides(instance.provideCompositeAdSource(sources));
    }
}
