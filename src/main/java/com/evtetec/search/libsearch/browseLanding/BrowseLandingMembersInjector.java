/*
 * Injects a BrowseLandingFragment by fetching a BrowseLandingComponent from the stored provider
 * and handing it to the fragment's inject method.
 */
package com.evtetec.search.libsearch.browseLanding;

import com.evtetec.search.libsearch.browseLanding.injection.BrowseLandingComponent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrowseLandingMembersInjector implements MembersInjector<BrowseLandingFragment> {
    private final Provider<BrowseLandingComponent> routerProvider;

    public BrowseLandingMembersInjector(Provider<BrowseLandingComponent> routerProvider) {
        this.routerProvider = routerProvider;
    }

    public static MembersInjector<BrowseLandingFragment> create(Provider<BrowseLandingComponent> routerProvider) {
        return new BrowseLandingMembersInjector(routerProvider);
    }

    @Override
    public void injectMembers(BrowseLandingFragment instance) {
        // Asks the provider on every call, so each injected fragment gets whatever instance the
        // provider yields at that moment.
        injectRouter(instance, routerProvider.get());
    }

    /**
     * Static so a caller that already holds a component can inject without a provider.
     */
    public static void injectRouter(BrowseLandingFragment fragment, BrowseLandingComponent router) {
        fragment.inject(router);
    }
}
