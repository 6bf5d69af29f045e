/*
 * Dagger factory that supplies the reject-all BackPressed filter built by
 * HomeModule2.createDispatcher.
 */
package com.evtetec.activity.home.injection;

import com.evtetec.cuento.eventdispatch.EventFilter.ScopedEventFilter;
import com.evtetec.mvi.relay.BackPressed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideEventDispatchRelayFactory implements Factory<ScopedEventFilter.RejectAllFilter<BackPressed>> {
    /**
     * This is the held module instance; createDispatcher is called on it each time get() runs,
     * with no caching in this factory.
     */
    private final HomeModule2 module;

    public ProvideEventDispatchRelayFactory(HomeModule2 homeModule3) {
        this.module = homeModule3;
    }

    public static ProvideEventDispatchRelayFactory create(HomeModule2 homeModule3) {
        return new ProvideEventDispatchRelayFactory(homeModule3);
    }

    public static ScopedEventFilter.RejectAllFilter<BackPressed> provideEventDispatchRelay(HomeModule2 homeModule3) {
        // A null from createDispatcher fails here with NullPointerException instead of being
        // injected.
        return Preconditions.checkNotNullFromProvides(homeModule3.createDispatcher());
    }

    @Override
    public ScopedEventFilter.RejectAllFilter<BackPressed> get() {
        return provideEventDispatchRelay(this.module);
    }
}
