package com.evtetec.abcnews.application.injection;

import com.evtetec.navigation.SearchNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This is the factory that creates {@link SearchNavigator} instances
 * based on information provided by the {@link NavigationModule2} module.
 */
public final class SearchNavigatorFactory implements Factory<SearchNavigator> {
  private final NavigationModule2 module;

  public SearchNavigatorFactory(NavigationModule2 module) {
    this.module = module;
  }

  @Override
  public SearchNavigator get() {
    // Each call goes straight to the module. The factory has no providers and holds nothing
    // besides the module.
    return proxyProvideSearchNavigator(module);
  }

  public static SearchNavigator proxyProvideSearchNavigator(NavigationModule2 instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSearchNavigator());
  }
}
