/*
 * Supplies a MovieNavigator by reading getIdentityNavigator from the stored SettingsDependencies
 * module each time get runs.
 */
package com.evtetec.settings.injection;

import com.evtetec.navigation.MovieNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationFactory implements Factory<MovieNavigator> {
  private final SettingsDependencies module;

  public NavigationFactory(SettingsDependencies module) {
    this.module = module;
  }

  public static NavigationFactory create(SettingsDependencies module) {
    return new NavigationFactory(module);
  }

  public static MovieNavigator provideNavigation(SettingsDependencies instance) {
    // Throws a NullPointerException if the module yields null, so any MovieNavigator this method
    // returns is non-null.
    return Preconditions.checkNotNullFromProvides(instance.getIdentityNavigator());
  }

  @Override
  public MovieNavigator get() {
    return provideNavigation(module);
  }
}
