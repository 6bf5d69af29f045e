/*
 * Produces an EventChainNode by taking another EventChainNode from courierProvider, passing it to
 * the module's createCourier and returning the null-checked result.
 */
package com.evtetec.search.libsearch.browseLanding.injection;

import com.evtetec.courier.EventChainNode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourierDeeplinkFactory implements Factory<EventChainNode> {
    private final BrowseLandingFeatureModule module;
    /**
     * Shares the type of this factory's own product, so it must resolve to some other
     * EventChainNode source; pointing it back at this factory would make get recurse without end.
     */
    private final javax.inject.Provider<EventChainNode> courierProvider;

    public CourierDeeplinkFactory(BrowseLandingFeatureModule module,
                                  javax.inject.Provider<EventChainNode> courierProvider) {
        this.module = module;
        this.courierProvider = courierProvider;
    }

    public static CourierDeeplinkFactory create(BrowseLandingFeatureModule module,
                                                javax.inject.Provider<EventChainNode> courierProvider) {
        return new CourierDeeplinkFactory(module, courierProvider);
    }

    public static EventChainNode provideDeeplinkCourier(BrowseLandingFeatureModule module,
                                                        EventChainNode courier) {
        return Preconditions.checkNotNullFromProvides(module.createCourier(courier));
    }

    @Override
    public EventChainNode get() {
        // The input node is fetched fresh on each call before createCourier runs.
        return provideDeeplinkCourier(module, courierProvider.get());
    }
}
