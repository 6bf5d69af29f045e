package com.evtetec.abcnews.application.injection;

import com.evtetec.navigation.BrowseNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This is the factory that creates {@link BrowseNavigator} instances
 * based on information provided by the {@link NavigationModule2} module.
 */
public final class BrowseNavigatorFactory implements Factory<BrowseNavigator> {
  private final NavigationModule2 module;

  public BrowseNavigatorFactory(NavigationModule2 module) {
    this.module = module;
  }

  @Override
  public BrowseNavigator get() {
    // Each call delegates to the module. There are no providers, so nothing else is resolved or
    // cached here.
    return proxyProvideBrowseNavigator(module);
  }

  public static BrowseNavigator proxyProvideBrowseNavigator(NavigationModule2 instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBrowseNavigator());
  }
}
