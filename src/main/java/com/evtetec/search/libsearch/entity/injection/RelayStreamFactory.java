/*
 * Supplies an Observable of RefreshRequested to Dagger by passing an EventBus, taken from a
 * Provider, into EntityFeature.observeScrollState. The feature builds the stream, and this factory
 * only fetches the bus and rejects a null result.
 */
package com.evtetec.search.libsearch.entity.injection;

import com.evtetec.mvi.relay.EventBus;
import com.evtetec.mvi.relay.RefreshRequested;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;

import javax.inject.Provider;

public final class RelayStreamFactory implements Factory<Observable<RefreshRequested>> {
  private final EntityFeature module;

  /**
   * Read on each get, so each stream is built from whatever bus the provider returns at that
   * moment.
   */
  private final Provider<EventBus> eventBusProvider;

  public RelayStreamFactory(EntityFeature module, Provider<EventBus> eventBusProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
  }

  public static RelayStreamFactory create(EntityFeature module, Provider<EventBus> eventBusProvider) {
    return new RelayStreamFactory(module, eventBusProvider);
  }

  /**
   * Proxies {@link EntityFeature#observeScrollState(EventBus)}.
   */
  public static Observable<RefreshRequested> provideRefreshRequested(EntityFeature instance,
      EventBus eventBus) {
    // Throws NullPointerException if observeScrollState returns null, so a stream is always
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.observeScrollState(eventBus));
  }

  @Override
  public Observable<RefreshRequested> get() {
    // Each call produces a new observeScrollState call, so callers that need one shared stream
    // must rely on scoping outside this class.
    return provideRefreshRequested(module, eventBusProvider.get());
  }
}
