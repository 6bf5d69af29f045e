/*
 * Supplies a SportNavigator to Dagger by calling getPaywallNavigator on an EntityDependencies
 * instance each time get is called, with create and provideNavigation offering the same call
 * statically.
 */
package com.evtetec.search.libsearch.entity.injection;

import com.evtetec.navigation.SportNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationFactory implements Factory<SportNavigator> {
  private final EntityDependencies module;

  public NavigationFactory(EntityDependencies module) {
    this.module = module;
  }

  public static NavigationFactory create(EntityDependencies module) {
    return new NavigationFactory(module);
  }

  /**
   * Proxies {@link EntityDependencies#getPaywallNavigator()}.
   */
  public static SportNavigator provideNavigation(EntityDependencies instance) {
    // Throws NullPointerException if getPaywallNavigator returns null, so get never returns null.
    return Preconditions.checkNotNullFromProvides(instance.getPaywallNavigator());
  }

  @Override
  public SportNavigator get() {
    return provideNavigation(module);
  }
}
