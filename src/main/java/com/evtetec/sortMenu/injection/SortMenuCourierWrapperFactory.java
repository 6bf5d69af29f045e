/*
 * Produces an EventChainNode from another EventChainNode. get reads the input node from
 * courierProvider, and decorateCourier passes it to SortMenuInjectionModule.provideCourier. A null
 * result is rejected with NullPointerException.
 */
package com.evtetec.sortMenu.injection;

import com.evtetec.courier.EventChainNode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SortMenuCourierWrapperFactory implements Factory<EventChainNode> {
    /**
     * Read on every get call. The node it returns is the argument to provideCourier, not the value
     * this factory hands out.
     */
    private final Provider<EventChainNode> courierProvider;
    private final SortMenuInjectionModule module;

    public SortMenuCourierWrapperFactory(SortMenuInjectionModule sortMenuInjectionModule, Provider<EventChainNode> courierProvider) {
        this.module = sortMenuInjectionModule;
        this.courierProvider = courierProvider;
    }

    public static SortMenuCourierWrapperFactory create(SortMenuInjectionModule sortMenuInjectionModule, Provider<EventChainNode> courierProvider) {
        return new SortMenuCourierWrapperFactory(sortMenuInjectionModule, courierProvider);
    }

    public static EventChainNode decorateCourier(SortMenuInjectionModule sortMenuInjectionModule, EventChainNode eventChainNode) {
        return Preconditions.checkNotNullFromProvides(sortMenuInjectionModule.provideCourier(eventChainNode));
    }

    @Override
    public EventChainNode get() {
        return decorateCourier(this.module, this.courierProvider.get());
    }
}
