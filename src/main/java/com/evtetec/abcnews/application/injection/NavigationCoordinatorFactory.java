/*
 * Returns the SortMenuFragmentFactory produced by NavigationModule.provideNavigationCoordinator,
 * with no dependencies of its own and no create method.
 */
package com.evtetec.abcnews.application.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationCoordinatorFactory implements Factory<com.evtetec.navigation.SortMenuFragmentFactory> {
  private final NavigationModule module;

  public NavigationCoordinatorFactory(NavigationModule module) {
    this.module = module;
  }

  @Override
  public com.evtetec.navigation.SortMenuFragmentFactory get() {
    return proxyProvide(module);
  }

  public static com.evtetec.navigation.SortMenuFragmentFactory proxyProvide(NavigationModule instance) {
    // Throws NullPointerException on a null module result.
    return Preconditions.checkNotNullFromProvides(instance.provideNavigationCoordinator());
  }
}
