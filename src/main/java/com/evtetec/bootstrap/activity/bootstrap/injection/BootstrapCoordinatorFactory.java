/*
 * Returns the NavigationEventSource from BootstrapDependencies.getBootstrapNavigationFactory,
 * asking the dependencies object supplied to the constructor on every get(). A null answer becomes
 * a NullPointerException instead of an injected null.
 */
package com.evtetec.bootstrap.activity.bootstrap.injection;

import com.evtetec.bootstrap.activity.bootstrap.NavigationEventSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BootstrapCoordinatorFactory implements Factory<NavigationEventSource> {
  private final BootstrapDependencies module;

  public BootstrapCoordinatorFactory(BootstrapDependencies module) {
    this.module = module;
  }

  @Override
  public NavigationEventSource get() {
    return proxyProvideCoordinator(module);
  }

  public static BootstrapCoordinatorFactory create(BootstrapDependencies module) {
    return new BootstrapCoordinatorFactory(module);
  }

  public static NavigationEventSource proxyProvideCoordinator(BootstrapDependencies instance) {
    // Nothing is cached, so repeated injections see whatever the dependencies object returns each
    // time.
    return Preconditions.checkNotNullFromProvides(instance.getBootstrapNavigationFactory());
  }
}
