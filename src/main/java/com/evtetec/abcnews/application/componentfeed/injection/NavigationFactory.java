/*
 * Yields the DestinationNavigator.DestinationBuilder that ComponentFeedFactory takes as an input,
 * obtained with no inputs from NavigationModule.provideNavigationHandler.
 */
package com.evtetec.abcnews.application.componentfeed.injection;

import com.evtetec.componentfeed.routing.internal.navigation.DestinationNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationFactory implements Factory<DestinationNavigator.DestinationBuilder> {
  private final NavigationModule module;

  public NavigationFactory(NavigationModule module) {
    this.module = module;
  }

  public static NavigationFactory create(NavigationModule module) {
    return new NavigationFactory(module);
  }

  public static DestinationNavigator.DestinationBuilder provideNavigation(
      NavigationModule instance) {
    // The module method's name differs from this one. It is invoked anew on every get(), and a
    // null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNavigationHandler());
  }

  @Override
  public DestinationNavigator.DestinationBuilder get() {
    return provideNavigation(module);
  }
}
