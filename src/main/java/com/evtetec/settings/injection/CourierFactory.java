/*
 * Hands out the module's getCourier result as an EventChainNode, the same type
 * HostActivityPresenterFactory takes as its courier argument.
 */
package com.evtetec.settings.injection;

import com.evtetec.courier.EventChainNode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourierFactory implements Factory<EventChainNode> {
  private final SettingsDependencies module;

  public CourierFactory(SettingsDependencies module) {
    this.module = module;
  }

  public static CourierFactory create(SettingsDependencies module) {
    return new CourierFactory(module);
  }

  public static EventChainNode provideCourier(SettingsDependencies instance) {
    // A null from getCourier is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.getCourier());
  }

  @Override
  public EventChainNode get() {
    return provideCourier(module);
  }
}
