package com.evtetec.abcnews.application.injection;

import com.evtetec.navigation.DetailNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This is the factory that creates {@link DetailNavigator} instances
 * based on information provided by the {@link NavigationModule2} module.
 */
public final class DetailNavigatorFactory implements Factory<DetailNavigator> {
  private final NavigationModule2 module;

  public DetailNavigatorFactory(NavigationModule2 module) {
    this.module = module;
  }

  @Override
  public DetailNavigator get() {
    // Each call goes to the module. The factory holds only the module and resolves nothing else.
    return proxyProvideDetailNavigator(module);
  }

  public static DetailNavigator proxyProvideDetailNavigator(NavigationModule2 instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDetailNavigator());
  }
}
