/*
 * Exposes the EventChainNode that PlayerDependencies returns from getCourier, without any module
 * step or AppSubcomponent.
 */
package com.evtetec.abcnews.media.composeplayer.injection;

import com.evtetec.courier.EventChainNode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourierProviderFactory implements Factory<EventChainNode> {
    private final PlayerDependencies playerDependencies;

    public CourierProviderFactory(PlayerDependencies playerDependencies) {
        this.playerDependencies = playerDependencies;
    }

    public static CourierProviderFactory create(PlayerDependencies playerDependencies) {
        return new CourierProviderFactory(playerDependencies);
    }

    @Override // javax.inject.Provider
    public EventChainNode get() {
        return provideCourier(this.playerDependencies);
    }

    public static EventChainNode provideCourier(PlayerDependencies playerDependencies) {
        // A null courier throws a NullPointerException here instead of being injected; each get()
        // reads the getter again.
        return Preconditions.checkNotNullFromProvides(playerDependencies.getCourier());
    }
}
