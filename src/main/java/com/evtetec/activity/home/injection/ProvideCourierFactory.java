/*
 * Dagger factory that returns the EventChainNode exposed by HomeDependencies.getCourier, rejecting
 * a null result.
 */
package com.evtetec.activity.home.injection;

import com.evtetec.courier.EventChainNode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideCourierFactory implements Factory<EventChainNode> {
    private final HomeDependencies module;

    public ProvideCourierFactory(HomeDependencies homeDependencies) {
        this.module = homeDependencies;
    }

    public static ProvideCourierFactory create(HomeDependencies homeDependencies) {
        return new ProvideCourierFactory(homeDependencies);
    }

    public static EventChainNode provideCourier(HomeDependencies homeDependencies) {
        // checkNotNullFromProvides turns a null from getCourier into a NullPointerException at
        // provision time rather than at first use.
        return Preconditions.checkNotNullFromProvides(homeDependencies.getCourier());
    }

    @Override
    public EventChainNode get() {
        return provideCourier(this.module);
    }
}
