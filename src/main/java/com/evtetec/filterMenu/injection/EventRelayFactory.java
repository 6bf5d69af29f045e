/*
 * Dagger factory that produces the Observable<BackPressed> counterpart to the HomePressed relay.
 * Each get pulls an EventBus from its provider and hands it to
 * FilterMenuInjection.provideBackPressedRelay through the static provideEventRelay, which throws
 * if the module returns null. FilterMenuControllerFactory takes an observable of this type
 * alongside the HomePressed one.
 */
package com.evtetec.filterMenu.injection;

import com.evtetec.mvi.relay.BackPressed;
import com.evtetec.mvi.relay.EventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class EventRelayFactory implements Factory<Observable<BackPressed>> {
  private final FilterMenuInjection module;

  private final Provider<EventBus> relayProvider;

  public EventRelayFactory(FilterMenuInjection module, Provider<EventBus> relayProvider) {
    this.module = module;
    this.relayProvider = relayProvider;
  }

  public static EventRelayFactory create(FilterMenuInjection module, Provider<EventBus> relayProvider) {
    return new EventRelayFactory(module, relayProvider);
  }

  public static Observable<BackPressed> provideEventRelay(FilterMenuInjection module, EventBus relay) {
    return Preconditions.checkNotNullFromProvides(module.provideBackPressedRelay(relay));
  }

  @Override
  public Observable<BackPressed> get() {
    return provideEventRelay(module, relayProvider.get());
  }
}
