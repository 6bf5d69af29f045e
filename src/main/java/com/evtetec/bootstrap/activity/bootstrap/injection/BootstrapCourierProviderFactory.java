/*
 * Derives a child EventChainNode: a parent node comes from courierProvider on each get(), and
 * BootstrapModule.createChildCourier turns it into the node that is returned. A null child raises
 * NullPointerException.
 */
package com.evtetec.bootstrap.activity.bootstrap.injection;

import com.evtetec.courier.EventChainNode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BootstrapCourierProviderFactory implements Factory<EventChainNode> {
  private final BootstrapModule module;

  /**
   * Supplies the parent node. It is resolved at get() time, not when the factory is built.
   */
  private final Provider<EventChainNode> courierProvider;

  public BootstrapCourierProviderFactory(
      BootstrapModule module, Provider<EventChainNode> courierProvider) {
    this.module = module;
    this.courierProvider = courierProvider;
  }

  @Override
  public EventChainNode get() {
    return proxyProvideCourierProvider(module, courierProvider.get());
  }

  public static BootstrapCourierProviderFactory create(
      BootstrapModule module, Provider<EventChainNode> courierProvider) {
    return new BootstrapCourierProviderFactory(module, courierProvider);
  }

  public static EventChainNode proxyProvideCourierProvider(
      BootstrapModule instance, EventChainNode courier) {
    // The parent itself is not checked for null here.
    return Preconditions.checkNotNullFromProvides(instance.createChildCourier(courier));
  }
}
