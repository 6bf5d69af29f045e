/*
 * Wraps one EventChainNode in another through HomeTelemetryModule.wrapCourier. get() first obtains
 * the node to wrap from courierProvider, then passes it to the static provideDecoratedCourier.
 */
package com.evtetec.abcnews.home;

import com.evtetec.courier.EventChainNode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CourierDecoratorFactory implements Factory<EventChainNode> {
  private final HomeTelemetryModule module;

  private final Provider<EventChainNode> courierProvider;

  public CourierDecoratorFactory(HomeTelemetryModule module,
      Provider<EventChainNode> courierProvider) {
    this.module = module;
    this.courierProvider = courierProvider;
  }

  public static CourierDecoratorFactory create(HomeTelemetryModule module,
      Provider<EventChainNode> courierProvider) {
    return new CourierDecoratorFactory(module, courierProvider);
  }

  public static EventChainNode provideDecoratedCourier(HomeTelemetryModule module, EventChainNode courier) {
    // Input and result share the type EventChainNode, so whichever Provider is passed to create
    // decides which node is wrapped; a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.wrapCourier(courier));
  }

  @Override
  public EventChainNode get() {
    return provideDecoratedCourier(module, courierProvider.get());
  }
}
