/*
 * Supplies an EventChainNode by taking a parent node from its provider and handing it to
 * HomeModule2.createCourier, which derives the node that is returned. A null from that method
 * raises NullPointerException instead of reaching the injection site.
 */
package com.evtetec.activity.home.injection;

import com.evtetec.courier.EventChainNode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeCourierFactory implements Factory<EventChainNode> {
  private final HomeModule2 component;

  private final Provider<EventChainNode> courierProvider;

  public HomeCourierFactory(HomeModule2 component, Provider<EventChainNode> courierProvider) {
    this.component = component;
    this.courierProvider = courierProvider;
  }

  @Override
  public EventChainNode get() {
    return proxyProvideCourier(component, courierProvider.get());
  }

  public static HomeCourierFactory create(
      HomeModule2 component, Provider<EventChainNode> courierProvider) {
    return new HomeCourierFactory(component, courierProvider);
  }

  public static EventChainNode proxyProvideCourier(
      HomeModule2 instance, EventChainNode courier) {
    // Preconditions.checkNotNullFromProvides returns the value untouched when it is non-null.
    return Preconditions.checkNotNullFromProvides(instance.createCourier(courier));
  }
}
