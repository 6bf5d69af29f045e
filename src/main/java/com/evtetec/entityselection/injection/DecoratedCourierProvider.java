/*
 * Turns one EventChainNode into another. get() first resolves a node from courierProvider, then
 * passes it as parentCourier to CourierModule.provideCourier, and returns that result after a null
 * check.
 */
package com.evtetec.entityselection.injection;

import com.evtetec.courier.EventChainNode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DecoratedCourierProvider implements Factory<EventChainNode> {
  private final CourierModule module;

  /**
   * Input and output share the EventChainNode type, so this factory must never be its own
   * courierProvider, or get() would recurse without end.
   */
  private final Provider<EventChainNode> courierProvider;

  public DecoratedCourierProvider(CourierModule module,
      Provider<EventChainNode> courierProvider) {
    this.module = module;
    this.courierProvider = courierProvider;
  }

  @Override
  public EventChainNode get() {
    return proxyProvideDecoratedCourier(module, courierProvider.get());
  }

  public static DecoratedCourierProvider create(CourierModule module,
      Provider<EventChainNode> courierProvider) {
    return new DecoratedCourierProvider(module, courierProvider);
  }

  public static EventChainNode proxyProvideDecoratedCourier(CourierModule instance,
      EventChainNode parentCourier) {
    return Preconditions.checkNotNullFromProvides(instance.provideCourier(parentCourier));
  }
}
