package com.evtetec.abcnews.application.injection;

import com.evtetec.navigation.ShareNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This is the factory that creates {@link ShareNavigator} instances
 * based on information provided by the {@link NavigationModule2} module.
 */
public final class ShareNavigatorFactory implements Factory<ShareNavigator> {
  private final NavigationModule2 module;

  public ShareNavigatorFactory(NavigationModule2 module) {
    this.module = module;
  }

  @Override
  public ShareNavigator get() {
    // Each call delegates straight to the module. With no providers, nothing is resolved beyond
    // the stored module.
    return proxyProvideShareNavigator(module);
  }

  public static ShareNavigator proxyProvideShareNavigator(NavigationModule2 instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSoftwareLicenseNavigation());
  }
}
