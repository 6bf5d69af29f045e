package com.evtetec.abcnews.application.injection;

import com.evtetec.navigation.CastNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This is the factory that creates {@link CastNavigator} instances
 * based on information provided by the {@link NavigationModule2} module.
 */
public final class CastNavigatorFactory implements Factory<CastNavigator> {
  private final NavigationModule2 module;

  public CastNavigatorFactory(NavigationModule2 module) {
    this.module = module;
  }

  @Override
  public CastNavigator get() {
    // Each call reaches the module directly. Any single-instance guarantee has to come from the
    // component's scoping.
    return proxyProvideCastNavigator(module);
  }

  public static CastNavigator proxyProvideCastNavigator(NavigationModule2 instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCastNavigator());
  }
}
