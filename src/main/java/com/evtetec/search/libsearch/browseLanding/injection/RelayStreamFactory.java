/*
 * Turns an EventBus into an Observable of RefreshRequested by passing it to the module's
 * createScrollStateRelay and null-checking the result.
 */
package com.evtetec.search.libsearch.browseLanding.injection;

import com.evtetec.mvi.relay.EventBus;
import com.evtetec.mvi.relay.RefreshRequested;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;

public final class RelayStreamFactory implements Factory<Observable<RefreshRequested>> {
    private final BrowseLandingFeatureModule module;
    /**
     * Resolved inside get, so each call fetches the bus again before building the stream.
     */
    private final javax.inject.Provider<EventBus> relayProvider;

    public RelayStreamFactory(BrowseLandingFeatureModule module,
                              javax.inject.Provider<EventBus> relayProvider) {
        this.module = module;
        this.relayProvider = relayProvider;
    }

    public static RelayStreamFactory create(BrowseLandingFeatureModule module,
                                            javax.inject.Provider<EventBus> relayProvider) {
        return new RelayStreamFactory(module, relayProvider);
    }

    public static Observable<RefreshRequested> provideRelayStream(BrowseLandingFeatureModule module,
                                                                               EventBus relay) {
        // A null Observable throws NullPointerException; otherwise the stream from
        // createScrollStateRelay is returned as is.
        return Preconditions.checkNotNullFromProvides(module.createScrollStateRelay(relay));
    }

    @Override
    public Observable<RefreshRequested> get() {
        // Each get yields the result of a fresh createScrollStateRelay call; the factory keeps no
        // stream.
        return provideRelayStream(module, relayProvider.get());
    }
}
