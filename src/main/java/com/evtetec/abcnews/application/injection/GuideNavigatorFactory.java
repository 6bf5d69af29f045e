package com.evtetec.abcnews.application.injection;

import com.evtetec.navigation.GuideNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This is the factory that creates {@link GuideNavigator} instances
 * based on information provided by the {@link NavigationModule2} module.
 */
public final class GuideNavigatorFactory implements Factory<GuideNavigator> {
  private final NavigationModule2 module;

  public GuideNavigatorFactory(NavigationModule2 module) {
    this.module = module;
  }

  @Override
  public GuideNavigator get() {
    // Each call goes straight to the module. With no providers there is no ordering or lazy
    // resolution to keep.
    return proxyProvideGuideNavigator(module);
  }

  public static GuideNavigator proxyProvideGuideNavigator(NavigationModule2 instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGuideNavigator());
  }
}
