/*
 * Dagger factory that supplies the EventChainNode held by a FilterMenuDependencies object. Get
 * delegates to the static provideCourier, which calls getCourier on every request. That method
 * throws a NullPointerException if the courier is null, so a missing courier fails at injection
 * time rather than later.
 */
package com.evtetec.filterMenu.injection;

import com.evtetec.courier.EventChainNode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourierFactory implements Factory<EventChainNode> {
  private final FilterMenuDependencies module;

  public CourierFactory(FilterMenuDependencies module) {
    this.module = module;
  }

  public static CourierFactory create(FilterMenuDependencies module) {
    return new CourierFactory(module);
  }

  public static EventChainNode provideCourier(FilterMenuDependencies module) {
    return Preconditions.checkNotNullFromProvides(module.getCourier());
  }

  @Override
  public EventChainNode get() {
    return provideCourier(module);
  }
}
