/*
 * Dagger factory whose get() resolves the reject-all filter from filterProvider and passes it to
 * the module, so sharing of that filter depends on how the provider is scoped.
 */
package com.evtetec.activity.home.injection;

import com.evtetec.cuento.eventdispatch.EventFilter.ScopedEventFilter;
import com.evtetec.mvi.relay.BackPressed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Exposes the reject-all filter as a general ScopedEventFilter of BackPressed through
 * HomeModule2.asDispatcher.
 */
public final class ProvideEventDispatcherFactory implements Factory<ScopedEventFilter<BackPressed>> {
    /**
     * This provider is queried once per get(); whether repeated calls share a filter depends on
     * the provider, not on this factory.
     */
    private final Provider<ScopedEventFilter.RejectAllFilter<BackPressed>> filterProvider;
    private final HomeModule2 module;

    /**
     * Arguments are stored without null checks, so a null provider fails only when get() is
     * called.
     */
    public ProvideEventDispatcherFactory(HomeModule2 homeModule3, Provider<ScopedEventFilter.RejectAllFilter<BackPressed>> filterProvider) {
        this.module = homeModule3;
        this.filterProvider = filterProvider;
    }

    public static ProvideEventDispatcherFactory create(HomeModule2 homeModule3, Provider<ScopedEventFilter.RejectAllFilter<BackPressed>> filterProvider) {
        return new ProvideEventDispatcherFactory(homeModule3, filterProvider);
    }

    public static ScopedEventFilter<BackPressed> provideEventDispatcher(HomeModule2 homeModule3, ScopedEventFilter.RejectAllFilter<BackPressed> rejectAllFilter) {
        // Throws NullPointerException if asDispatcher returns null.
        return Preconditions.checkNotNullFromProvides(homeModule3.asDispatcher(rejectAllFilter));
    }

    @Override
    public ScopedEventFilter<BackPressed> get() {
        return provideEventDispatcher(this.module, this.filterProvider.get());
    }
}
