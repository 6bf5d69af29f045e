/*
 * Yields the EventChainNode held by BrowseLandingDependencies via getCourier, fetched again on
 * every get.
 */
package com.evtetec.search.libsearch.browseLanding.injection;

import com.evtetec.courier.EventChainNode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourierFactory implements Factory<EventChainNode> {
    private final BrowseLandingDependencies module;

    public CourierFactory(BrowseLandingDependencies module) {
        this.module = module;
    }

    public static CourierFactory create(BrowseLandingDependencies module) {
        return new CourierFactory(module);
    }

    public static EventChainNode provideCourier(BrowseLandingDependencies module) {
        // A null from getCourier becomes a NullPointerException here via checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(module.getCourier());
    }

    /**
     * There are no argument providers; the dependencies object is the sole input.
     */
    @Override
    public EventChainNode get() {
        return provideCourier(module);
    }
}
