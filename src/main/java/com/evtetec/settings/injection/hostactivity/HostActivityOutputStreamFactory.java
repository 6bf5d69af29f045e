/*
 * Supplies an Observable of HostActivityAction derived from an EventBus: get resolves the bus
 * through relayProvider and passes it to HostActivityRelayModule.observeFlagEvents.
 */
package com.evtetec.settings.injection.hostactivity;

import com.evtetec.mvi.relay.EventBus;
import com.evtetec.settings.view.hostactivity.HostActivityAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class HostActivityOutputStreamFactory implements Factory<Observable<HostActivityAction>> {
  private final HostActivityRelayModule module;

  /**
   * It is read only inside get, so constructing the factory resolves nothing, and each get call
   * reads the provider again.
   */
  private final Provider<EventBus> relayProvider;

  public HostActivityOutputStreamFactory(HostActivityRelayModule module,
      Provider<EventBus> relayProvider) {
    this.module = module;
    this.relayProvider = relayProvider;
  }

  public static HostActivityOutputStreamFactory create(HostActivityRelayModule module,
      Provider<EventBus> relayProvider) {
    return new HostActivityOutputStreamFactory(module, relayProvider);
  }

  public static Observable<HostActivityAction> provideOutputStream(
      HostActivityRelayModule instance, EventBus relay) {
    // Throws a NullPointerException if the module returns a null stream.
    return Preconditions.checkNotNullFromProvides(instance.observeFlagEvents(relay));
  }

  @Override
  public Observable<HostActivityAction> get() {
    return provideOutputStream(module, relayProvider.get());
  }
}
