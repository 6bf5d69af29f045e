package com.evtetec.abcnews.application.injection;

import com.evtetec.navigation.FeedbackNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This is the factory that creates {@link com.evtetec.navigation.FeedbackNavigator} instances
 * based on information provided by the {@link NavigationModule2} module.
 */
public final class FeedbackNavigatorFactory implements Factory<FeedbackNavigator> {
  private final NavigationModule2 module;

  public FeedbackNavigatorFactory(NavigationModule2 module) {
    this.module = module;
  }

  @Override
  public FeedbackNavigator get() {
    // No providers are involved. Each call goes straight to the module, so repeated calls return
    // whatever the module returns each time.
    return proxyProvideFeedbackNavigator(module);
  }

  public static FeedbackNavigator proxyProvideFeedbackNavigator(NavigationModule2 instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeedbackNavigator());
  }
}
