/*
 * Supplies an RxJava Observable of HomePressed events derived from an EventBus. get resolves the
 * bus from relayProvider. provideRelay passes it to SortMenuInjectionModule.provideDismissRelay
 * and throws NullPointerException if the module returns null.
 */
package com.evtetec.sortMenu.injection;

import com.evtetec.mvi.relay.EventBus;
import com.evtetec.mvi.relay.HomePressed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class SortMenuRelayFactory implements Factory<Observable<HomePressed>> {
    private final SortMenuInjectionModule module;
    private final Provider<EventBus> relayProvider;

    public SortMenuRelayFactory(SortMenuInjectionModule sortMenuInjectionModule, Provider<EventBus> relayProvider) {
        this.module = sortMenuInjectionModule;
        this.relayProvider = relayProvider;
    }

    public static SortMenuRelayFactory create(SortMenuInjectionModule sortMenuInjectionModule, Provider<EventBus> relayProvider) {
        return new SortMenuRelayFactory(sortMenuInjectionModule, relayProvider);
    }

    public static Observable<HomePressed> provideRelay(SortMenuInjectionModule sortMenuInjectionModule, EventBus eventBus) {
        return Preconditions.checkNotNullFromProvides(sortMenuInjectionModule.provideDismissRelay(eventBus));
    }

    @Override
    public Observable<HomePressed> get() {
        // Only returns the Observable and makes no subscription here, so no HomePressed value
        // reaches a consumer until that consumer subscribes.
        return provideRelay(this.module, this.relayProvider.get());
    }
}
