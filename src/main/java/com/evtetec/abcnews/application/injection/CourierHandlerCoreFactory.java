/*
 * Wraps an EventChainNode taken from its provider in another EventChainNode built by
 * TelemetryModule.provideMediaCourierWithTime. get() resolves the upstream node and delegates; the
 * static proxy does the same for a node already in hand.
 */
package com.evtetec.abcnews.application.injection;

import com.evtetec.courier.EventChainNode;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * This is the factory that creates instances of {@link EventChainNode}
 * based on information provided by the {@link TelemetryModule} module.
 */
public final class CourierHandlerCoreFactory implements Factory<EventChainNode> {
  private final TelemetryModule module;

  private final Provider<EventChainNode> courierProvider;

  public CourierHandlerCoreFactory(TelemetryModule module, Provider<EventChainNode> courierProvider) {
    this.module = module;
    this.courierProvider = courierProvider;
  }

  public static CourierHandlerCoreFactory create(TelemetryModule module,
      Provider<EventChainNode> courierProvider) {
    return new CourierHandlerCoreFactory(module, courierProvider);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static EventChainNode proxyProvideCourierHandlerCore(TelemetryModule instance,
      EventChainNode courier) {
    return Preconditions.checkNotNullFromProvides(instance.provideMediaCourierWithTime(courier));
  }

  @Override
  public EventChainNode get() {
    // The upstream node is resolved first, then the module is called; each call repeats both
    // steps.
    return proxyProvideCourierHandlerCore(module, courierProvider.get());
  }
}
