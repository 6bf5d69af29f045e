/*
 * Supplies a FilterMenuFragmentFactory to Dagger by calling getFilterMenuFragmentFactory on an
 * EntityDependencies instance each time get is called, with create and provideNavigator offering
 * the same call statically.
 */
package com.evtetec.search.libsearch.entity.injection;

import com.evtetec.navigation.FilterMenuFragmentFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigatorFactory implements Factory<FilterMenuFragmentFactory> {
  private final EntityDependencies module;

  public NavigatorFactory(EntityDependencies module) {
    this.module = module;
  }

  public static NavigatorFactory create(EntityDependencies module) {
    return new NavigatorFactory(module);
  }

  /**
   * Proxies {@link EntityDependencies#getFilterMenuFragmentFactory()}.
   */
  public static FilterMenuFragmentFactory provideNavigator(EntityDependencies instance) {
    // Throws NullPointerException if the dependencies return a null factory, so get never returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.getFilterMenuFragmentFactory());
  }

  @Override
  public FilterMenuFragmentFactory get() {
    return provideNavigator(module);
  }
}
