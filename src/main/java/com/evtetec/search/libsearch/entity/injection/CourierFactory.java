/*
 * Supplies an EventChainNode to Dagger by calling getCourier on an EntityDependencies instance
 * each time get is called, with the static methods giving the same call without a factory.
 */
package com.evtetec.search.libsearch.entity.injection;

import com.evtetec.courier.EventChainNode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourierFactory implements Factory<EventChainNode> {
  private final EntityDependencies module;

  public CourierFactory(EntityDependencies module) {
    this.module = module;
  }

  public static CourierFactory create(EntityDependencies module) {
    return new CourierFactory(module);
  }

  /**
   * Proxies {@link EntityDependencies#getCourier()}.
   */
  public static EventChainNode provideCourier(EntityDependencies instance) {
    // Throws NullPointerException if getCourier returns null, so get never returns null.
    return Preconditions.checkNotNullFromProvides(instance.getCourier());
  }

  @Override
  public EventChainNode get() {
    return provideCourier(module);
  }
}
