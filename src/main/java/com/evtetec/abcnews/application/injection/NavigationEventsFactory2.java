package com.evtetec.abcnews.application.injection;

import com.evtetec.navigation.ViewMenuFragmentFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This is the factory that creates {@link ViewMenuFragmentFactory} instances
 * based on information provided by the {@link NavigationModule} module.
 */
public final class NavigationEventsFactory2 implements Factory<ViewMenuFragmentFactory> {
  private final NavigationModule module;

  public NavigationEventsFactory2(NavigationModule module) {
    this.module = module;
  }

  @Override
  public ViewMenuFragmentFactory get() {
    // The module is asked on every call. This factory adds no caching, so any scoping must come
    // from the component.
    return proxyProvideNavigationEvents(module);
  }

  public static ViewMenuFragmentFactory proxyProvideNavigationEvents(NavigationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNavigationEvents());
  }
}
