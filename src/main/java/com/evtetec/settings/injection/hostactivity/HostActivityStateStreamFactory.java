/*
 * Supplies an Observable of HostActivityAction by resolving an EventBus from relayProvider and
 * passing it to HostActivityRelayModule.observeRefreshEvents.
 */
package com.evtetec.settings.injection.hostactivity;

import com.evtetec.mvi.relay.EventBus;
import com.evtetec.settings.view.hostactivity.HostActivityAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class HostActivityStateStreamFactory implements Factory<Observable<HostActivityAction>> {
  private final HostActivityRelayModule module;

  /**
   * It is read inside get rather than in the constructor, so the bus is resolved once per get
   * call.
   */
  private final Provider<EventBus> relayProvider;

  public HostActivityStateStreamFactory(HostActivityRelayModule module,
      Provider<EventBus> relayProvider) {
    this.module = module;
    this.relayProvider = relayProvider;
  }

  public static HostActivityStateStreamFactory create(HostActivityRelayModule module,
      Provider<EventBus> relayProvider) {
    return new HostActivityStateStreamFactory(module, relayProvider);
  }

  public static Observable<HostActivityAction> provideStateStream(
      HostActivityRelayModule instance, EventBus relay) {
    // A null Observable from observeRefreshEvents is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.observeRefreshEvents(relay));
  }

  @Override
  public Observable<HostActivityAction> get() {
    return provideStateStream(module, relayProvider.get());
  }
}
