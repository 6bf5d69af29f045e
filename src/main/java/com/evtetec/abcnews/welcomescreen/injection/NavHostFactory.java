/*
 * Reads the MovieNavigator from WelcomeScreenDependencies.getIdentityNavigator each time one is
 * requested. The static provideNavHost wraps the call in a not-null check, so a null from the
 * dependencies fails at injection time.
 */
package com.evtetec.abcnews.welcomescreen.injection;

import com.evtetec.navigation.MovieNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavHostFactory implements Factory<MovieNavigator> {
  private final WelcomeScreenDependencies module;

  public NavHostFactory(WelcomeScreenDependencies module) {
    this.module = module;
  }

  public static NavHostFactory create(WelcomeScreenDependencies module) {
    return new NavHostFactory(module);
  }

  public static MovieNavigator provideNavHost(WelcomeScreenDependencies module) {
    return Preconditions.checkNotNullFromProvides(module.getIdentityNavigator());
  }

  @Override
  public MovieNavigator get() {
    return provideNavHost(module);
  }
}
