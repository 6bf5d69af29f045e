/*
 * Exposes the EventChainNode from EntitySelectionDependencies.getCourier as an injectable Factory;
 * get() forwards to the static proxy, which rejects a null result with NullPointerException.
 */
package com.evtetec.entityselection.injection;

import com.evtetec.courier.EventChainNode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourierProvider implements Factory<EventChainNode> {
  private final EntitySelectionDependencies module;

  public CourierProvider(EntitySelectionDependencies module) {
    this.module = module;
  }

  @Override
  public EventChainNode get() {
    return proxyProvideCourier(module);
  }

  public static CourierProvider create(EntitySelectionDependencies module) {
    return new CourierProvider(module);
  }

  public static EventChainNode proxyProvideCourier(EntitySelectionDependencies instance) {
    // getCourier is called on every get(); this class does not hold the node.
    return Preconditions.checkNotNullFromProvides(instance.getCourier());
  }
}
