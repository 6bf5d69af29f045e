/*
 * Turns an EventBus into an Observable of HostActivityAction: get first resolves the bus from
 * relayProvider, then hands it to HostActivityRelayModule.observeTargetEvents.
 */
package com.evtetec.settings.injection.hostactivity;

import com.evtetec.mvi.relay.EventBus;
import com.evtetec.settings.view.hostactivity.HostActivityAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

/**
 * Exposes the relay's events through observeTargetEvents. The output and state stream factories
 * read the same EventBus type through different module methods.
 */
public final class HostActivityInputStreamFactory implements Factory<Observable<HostActivityAction>> {
  private final HostActivityRelayModule module;

  /**
   * It is held as a Provider, so the bus is looked up at each get call rather than at
   * construction; whether repeated lookups give one shared bus depends on how the graph binds it.
   */
  private final Provider<EventBus> relayProvider;

  public HostActivityInputStreamFactory(HostActivityRelayModule module,
      Provider<EventBus> relayProvider) {
    this.module = module;
    this.relayProvider = relayProvider;
  }

  public static HostActivityInputStreamFactory create(HostActivityRelayModule module,
      Provider<EventBus> relayProvider) {
    return new HostActivityInputStreamFactory(module, relayProvider);
  }

  public static Observable<HostActivityAction> provideInputStream(
      HostActivityRelayModule instance, EventBus relay) {
    // A null Observable from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.observeTargetEvents(relay));
  }

  @Override
  public Observable<HostActivityAction> get() {
    return provideInputStream(module, relayProvider.get());
  }
}
