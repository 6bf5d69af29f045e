/*
 * Builds a SortMenuActionProcessor from an EventChainNode by passing the node from courierProvider
 * to SortMenuViewModelModule.provideResultFactory. The static provideCourierViewModel makes that
 * call and rejects a null result with NullPointerException. get only resolves the node first.
 */
package com.evtetec.sortMenu.injection;

import com.evtetec.courier.EventChainNode;
import com.evtetec.sortMenu.viewmodel.SortMenuActionProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SortMenuCourierViewModelFactory implements Factory<SortMenuActionProcessor> {
    private final Provider<EventChainNode> courierProvider;
    private final SortMenuViewModelModule module;

    public SortMenuCourierViewModelFactory(SortMenuViewModelModule sortMenuViewModelModule, Provider<EventChainNode> courierProvider) {
        this.module = sortMenuViewModelModule;
        this.courierProvider = courierProvider;
    }

    public static SortMenuCourierViewModelFactory create(SortMenuViewModelModule sortMenuViewModelModule, Provider<EventChainNode> courierProvider) {
        return new SortMenuCourierViewModelFactory(sortMenuViewModelModule, courierProvider);
    }

    public static SortMenuActionProcessor provideCourierViewModel(SortMenuViewModelModule sortMenuViewModelModule, EventChainNode eventChainNode) {
        return Preconditions.checkNotNullFromProvides(sortMenuViewModelModule.provideResultFactory(eventChainNode));
    }

    @Override
    public SortMenuActionProcessor get() {
        // The node is resolved before the module is called, so if the courier provider throws,
        // provideResultFactory never runs.
        return provideCourierViewModel(this.module, this.courierProvider.get());
    }
}
