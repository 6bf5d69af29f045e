/*
 * Builds an AdapterRegistry from an EventBus through TelxModule.provideTelxCore, taking the
 * EventBus from the provider at each get().
 */
package com.evtetec.abcnews.application.injection;

import com.evtetec.telx.AdapterRegistry;
import com.evtetec.telx.EventBus;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TelxBridgeFactory implements Factory<AdapterRegistry> {
    private final TelxModule module;
    /**
     * Has the same type as the EventBus providers in CourierServiceFactory and
     * TelxPublisherFactory, which turn an EventBus into a different node or registry.
     */
    private final javax.inject.Provider<EventBus> provider;

    public TelxBridgeFactory(TelxModule module, javax.inject.Provider<EventBus> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static TelxBridgeFactory create(TelxModule module, javax.inject.Provider<EventBus> provider) {
        return new TelxBridgeFactory(module, provider);
    }

    public static AdapterRegistry provideTelxBridge(TelxModule module, EventBus telx) {
        // A null registry throws a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideTelxCore(telx));
    }

    @Override
    public AdapterRegistry get() {
        return provideTelxBridge(module, provider.get());
    }
}
