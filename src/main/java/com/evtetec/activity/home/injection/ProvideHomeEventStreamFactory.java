/*
 * Dagger factory whose get() resolves an EventBus and a reject-all BackPressed filter, then asks
 * the module to combine them into a HomeAction stream. Nothing is cached, so each get() calls
 * actionStream again.
 */
package com.evtetec.activity.home.injection;

import com.evtetec.activity.home.view.HomeAction;
import com.evtetec.cuento.eventdispatch.EventFilter.ScopedEventFilter;
import com.evtetec.mvi.relay.BackPressed;
import com.evtetec.mvi.relay.EventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import javax.inject.Provider;

/**
 * Builds the HomeAction stream from the EventBus and a reject-all back-press filter through
 * HomeModule2.actionStream.
 */
public final class ProvideHomeEventStreamFactory implements Factory<Observable<HomeAction>> {
    private final Provider<EventBus> eventBusProvider;
    /**
     * This is the same filter type that ProvideEventDispatcherFactory consumes; whether both see
     * one instance depends on how this provider is scoped.
     */
    private final Provider<ScopedEventFilter.RejectAllFilter<BackPressed>> filterProvider;
    private final HomeModule2 module;

    public ProvideHomeEventStreamFactory(HomeModule2 homeModule3, Provider<EventBus> eventBusProvider, Provider<ScopedEventFilter.RejectAllFilter<BackPressed>> filterProvider) {
        this.module = homeModule3;
        this.eventBusProvider = eventBusProvider;
        this.filterProvider = filterProvider;
    }

    public static ProvideHomeEventStreamFactory create(HomeModule2 homeModule3, Provider<EventBus> eventBusProvider, Provider<ScopedEventFilter.RejectAllFilter<BackPressed>> filterProvider) {
        return new ProvideHomeEventStreamFactory(homeModule3, eventBusProvider, filterProvider);
    }

    public static Observable<HomeAction> provideHomeEventStream(HomeModule2 homeModule3, EventBus eventBus, ScopedEventFilter.RejectAllFilter<BackPressed> rejectAllFilter) {
        // A null Observable from actionStream is rejected with NullPointerException.
        return Preconditions.checkNotNullFromProvides(homeModule3.actionStream(eventBus, rejectAllFilter));
    }

    @Override
    public Observable<HomeAction> get() {
        // Both providers are queried before actionStream runs, event bus first, matching the
        // module method's parameter order.
        return provideHomeEventStream(this.module, this.eventBusProvider.get(), this.filterProvider.get());
    }
}
