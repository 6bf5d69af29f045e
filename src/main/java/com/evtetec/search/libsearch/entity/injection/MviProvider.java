/*
 * Builds the SideEffectHandler by resolving a DeepLinkRouter, an EntitlementProvider of any type
 * and a SportNavigator, then passing all three to EntityFeature.createRouter. The constructor and
 * create take the providers as bVar, bVar2 and bVar3, and store them in that order into the deep
 * link, entitlement and navigation fields. Every get() call resolves all three again, then either
 * returns a non-null handler or throws.
 */
package com.evtetec.search.libsearch.entity.injection;

import com.evtetec.entitlement.EntitlementProvider;
import com.evtetec.libdeeplink.execution.DeepLinkRouter;
import com.evtetec.mvi.SideEffectHandler;
import com.evtetec.navigation.SportNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MviProvider implements Factory<SideEffectHandler> {
    private final javax.inject.Provider<DeepLinkRouter> deeplinkProvider;
    /**
     * Wildcard-typed, so the module receives the entitlement provider without knowing its type
     * argument.
     */
    private final javax.inject.Provider<EntitlementProvider<?>> entitlementProvider;
    private final EntityFeature module;
    private final javax.inject.Provider<SportNavigator> navigationProvider;

    public MviProvider(EntityFeature entityFeature, javax.inject.Provider<DeepLinkRouter> bVar, javax.inject.Provider<EntitlementProvider<?>> bVar2, javax.inject.Provider<SportNavigator> bVar3) {
        this.module = entityFeature;
        this.deeplinkProvider = bVar;
        this.entitlementProvider = bVar2;
        this.navigationProvider = bVar3;
    }

    public static MviProvider create(EntityFeature entityFeature, javax.inject.Provider<DeepLinkRouter> bVar, javax.inject.Provider<EntitlementProvider<?>> bVar2, javax.inject.Provider<SportNavigator> bVar3) {
        return new MviProvider(entityFeature, bVar, bVar2, bVar3);
    }

    public static SideEffectHandler provideMvi(EntityFeature entityFeature, DeepLinkRouter deepLinkRouter, EntitlementProvider<?> entitlementProvider, SportNavigator sportNavigator) {
        return Preconditions.checkNotNullFromProvides(entityFeature.createRouter(deepLinkRouter, entitlementProvider, sportNavigator));
    }

    @Override
    public SideEffectHandler get() {
        // The deep link router is resolved first and the navigator last, matching createRouter's
        // parameter order.
        return provideMvi(this.module, this.deeplinkProvider.get(), this.entitlementProvider.get(), this.navigationProvider.get());
    }
}
