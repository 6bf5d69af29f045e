/*
 * Dagger factory that produces the Observable<HomePressed> for the filter menu. Each get pulls an
 * EventBus from its provider and passes it to FilterMenuInjection.provideDialogCancelledRelay. The
 * static provideDataRelay does the same work for callers that already hold both objects, and it
 * rejects a null result through Dagger's null check. The factory keeps no cached value.
 */
package com.evtetec.filterMenu.injection;

import com.evtetec.mvi.relay.EventBus;
import com.evtetec.mvi.relay.HomePressed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class DataRelayFactory implements Factory<Observable<HomePressed>> {
  private final FilterMenuInjection module;

  private final Provider<EventBus> relayProvider;

  public DataRelayFactory(FilterMenuInjection module, Provider<EventBus> relayProvider) {
    this.module = module;
    this.relayProvider = relayProvider;
  }

  public static DataRelayFactory create(FilterMenuInjection module, Provider<EventBus> relayProvider) {
    return new DataRelayFactory(module, relayProvider);
  }

  public static Observable<HomePressed> provideDataRelay(FilterMenuInjection module, EventBus relay) {
    return Preconditions.checkNotNullFromProvides(module.provideDialogCancelledRelay(relay));
  }

  @Override
  public Observable<HomePressed> get() {
    return provideDataRelay(module, relayProvider.get());
  }
}
