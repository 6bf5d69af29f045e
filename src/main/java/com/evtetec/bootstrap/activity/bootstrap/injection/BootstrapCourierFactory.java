/*
 * Exposes the EventChainNode that BootstrapDependencies.getCourier returns, querying it on every
 * get() and rejecting null with NullPointerException.
 */
package com.evtetec.bootstrap.activity.bootstrap.injection;

import com.evtetec.courier.EventChainNode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BootstrapCourierFactory implements Factory<EventChainNode> {
  private final BootstrapDependencies module;

  public BootstrapCourierFactory(BootstrapDependencies module) {
    this.module = module;
  }

  @Override
  public EventChainNode get() {
    return proxyProvideCourier(module);
  }

  public static BootstrapCourierFactory create(BootstrapDependencies module) {
    return new BootstrapCourierFactory(module);
  }

  public static EventChainNode proxyProvideCourier(BootstrapDependencies instance) {
    // No provider is involved; the dependencies object given to create() is the only source.
    return Preconditions.checkNotNullFromProvides(instance.getCourier());
  }
}
