/*
 * Exposes the EventChainNode from PlayerDependencies.getCourier, asking the component on every
 * get().
 */
package com.evtetec.media.video.injection;

import com.evtetec.courier.EventChainNode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourierFactory implements Factory<EventChainNode> {
    private final PlayerDependencies component;

    public CourierFactory(PlayerDependencies playerDependencies) {
        this.component = playerDependencies;
    }

    public static CourierFactory create(PlayerDependencies playerDependencies) {
        return new CourierFactory(playerDependencies);
    }

    /**
     * A null EventChainNode throws NullPointerException. ActivityViewFactory and VideoViewFactory
     * both take a Provider<EventChainNode>, which is the type this factory supplies.
     */
    public static EventChainNode provideCourier(PlayerDependencies playerDependencies) {
        return Preconditions.checkNotNullFromProvides(playerDependencies.getCourier());
    }

    @Override
    public EventChainNode get() {
        return provideCourier(this.component);
    }
}
