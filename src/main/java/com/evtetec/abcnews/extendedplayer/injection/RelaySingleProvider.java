/*
 * Narrows an EventBus to an Observable of BackPressed events through ExtendedPlayerViewFactory's
 * provideBackPressedRelay. ExtendedPlayerViewProvider takes an Observable<BackPressed> provider of
 * this type for the view.
 */
package com.evtetec.abcnews.extendedplayer.injection;

import com.evtetec.mvi.relay.BackPressed;
import com.evtetec.mvi.relay.EventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import javax.inject.Provider;

public final class RelaySingleProvider implements Factory<Observable<BackPressed>> {
    private final Provider<EventBus> relayProvider;
    /**
     * The same factory type that builds the extended player view.
     */
    private final ExtendedPlayerViewFactory module;

    public RelaySingleProvider(ExtendedPlayerViewFactory extendedPlayerViewFactory, Provider<EventBus> relayProvider) {
        this.module = extendedPlayerViewFactory;
        this.relayProvider = relayProvider;
    }

    public static RelaySingleProvider create(ExtendedPlayerViewFactory extendedPlayerViewFactory, Provider<EventBus> relayProvider) {
        return new RelaySingleProvider(extendedPlayerViewFactory, relayProvider);
    }

    public static Observable<BackPressed> provideRelaySingle(ExtendedPlayerViewFactory extendedPlayerViewFactory, EventBus eventBus) {
        // If provideBackPressedRelay returns null, a NullPointerException is thrown here.
        return Preconditions.checkNotNullFromProvides(extendedPlayerViewFactory.provideBackPressedRelay(eventBus));
    }

    @Override // javax.inject.Provider
    public Observable<BackPressed> get() {
        // The bus is resolved from its Provider on each call before being passed to the factory.
        return provideRelaySingle(this.module, this.relayProvider.get());
    }
}
