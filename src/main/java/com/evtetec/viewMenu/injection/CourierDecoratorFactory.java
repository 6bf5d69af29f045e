/*
 * Dagger factory that supplies an EventChainNode made by ViewMenuFeatureModule.provideCourier.
 * That method takes another EventChainNode from courierProvider as its input, so the node bound
 * here is derived from a node of the same type.
 */
package com.evtetec.viewMenu.injection;

import com.evtetec.courier.EventChainNode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CourierDecoratorFactory implements Factory<EventChainNode> {
  private final ViewMenuFeatureModule module;

  private final Provider<EventChainNode> courierProvider;

  public CourierDecoratorFactory(ViewMenuFeatureModule module,
      Provider<EventChainNode> courierProvider) {
    this.module = module;
    this.courierProvider = courierProvider;
  }

  @Override
  public EventChainNode get() {
    // The input node is fetched again on each get() and then passed through the module.
    return provideInstance(module, courierProvider.get());
  }

  public static EventChainNode provideInstance(ViewMenuFeatureModule module,
      EventChainNode courier) {
    // A null node from the module throws NullPointerException here rather than reaching consumers.
    return Preconditions.checkNotNullFromProvides(module.provideCourier(courier));
  }

  public static CourierDecoratorFactory create(ViewMenuFeatureModule module,
      Provider<EventChainNode> courierProvider) {
    return new CourierDecoratorFactory(module, courierProvider);
  }
}
