/*
 * Supplies the SportNavigator binding from SearchDependencies.getPaywallNavigator, fetching it
 * again on every get() call.
 */
package com.evtetec.search.libsearch.search.injection;

import com.evtetec.navigation.SportNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigatorFactory implements Factory<SportNavigator> {
  private final SearchDependencies module;

  public NavigatorFactory(SearchDependencies module) {
    this.module = module;
  }

  @Override
  public SportNavigator get() {
    return provideNavigator(module);
  }

  public static NavigatorFactory create(SearchDependencies module) {
    return new NavigatorFactory(module);
  }

  public static SportNavigator provideNavigator(SearchDependencies instance) {
    // checkNotNullFromProvides rejects a null navigator here by throwing NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.getPaywallNavigator());
  }
}
