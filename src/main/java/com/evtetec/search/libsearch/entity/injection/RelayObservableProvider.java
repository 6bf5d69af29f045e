/*
 * Exposes a stream of SearchIntent values by resolving an EventBus and handing it to
 * EntityFeature.observeEntityIntents, which returns the RxJava Observable bound here.
 */
package com.evtetec.search.libsearch.entity.injection;

import com.evtetec.mvi.relay.EventBus;
import com.evtetec.search.libsearch.entity.view.SearchIntent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RelayObservableProvider implements Factory<io.reactivex.Observable<SearchIntent>> {
    private final EntityFeature module;
    private final javax.inject.Provider<EventBus> relayProvider;

    public RelayObservableProvider(EntityFeature entityFeature, javax.inject.Provider<EventBus> relayProvider) {
        this.module = entityFeature;
        this.relayProvider = relayProvider;
    }

    public static RelayObservableProvider create(EntityFeature entityFeature, javax.inject.Provider<EventBus> relayProvider) {
        return new RelayObservableProvider(entityFeature, relayProvider);
    }

    /**
     * Each get() call yields the module's Observable for the bus resolved at that moment. This
     * class subscribes to nothing itself, and Dagger's check throws NullPointerException if the
     * module returns a null Observable.
     */
    public static io.reactivex.Observable<SearchIntent> provideEntityObservable(EntityFeature entityFeature, EventBus eventBus) {
        return Preconditions.checkNotNullFromProvides(entityFeature.observeEntityIntents(eventBus));
    }

    @Override
    public io.reactivex.Observable<SearchIntent> get() {
        return provideEntityObservable(this.module, this.relayProvider.get());
    }
}
