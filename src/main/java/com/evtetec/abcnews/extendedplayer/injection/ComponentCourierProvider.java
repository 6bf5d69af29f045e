/*
 * Exposes the EventChainNode returned by getCourier on ExtendedPlayerDependencies as its own
 * injectable binding, so code in this graph can take the courier without depending on the whole
 * dependencies object.
 */
package com.evtetec.abcnews.extendedplayer.injection;

import com.evtetec.courier.EventChainNode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComponentCourierProvider implements Factory<EventChainNode> {
    private final ExtendedPlayerDependencies component;

    public ComponentCourierProvider(ExtendedPlayerDependencies extendedPlayerDependencies) {
        this.component = extendedPlayerDependencies;
    }

    public static ComponentCourierProvider create(ExtendedPlayerDependencies extendedPlayerDependencies) {
        return new ComponentCourierProvider(extendedPlayerDependencies);
    }

    public static EventChainNode provideCourier(ExtendedPlayerDependencies extendedPlayerDependencies) {
        // If getCourier returns null, this fails fast with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(extendedPlayerDependencies.getCourier());
    }

    @Override // javax.inject.Provider
    public EventChainNode get() {
        return provideCourier(this.component);
    }
}
