/*
 * Supplies a ProfileNavigator from the module's getExternalWebViewNavigator, which is called again
 * on each get.
 */
package com.evtetec.settings.injection;

import com.evtetec.navigation.ProfileNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigatorFactory implements Factory<ProfileNavigator> {
  private final SettingsDependencies module;

  public NavigatorFactory(SettingsDependencies module) {
    this.module = module;
  }

  public static NavigatorFactory create(SettingsDependencies module) {
    return new NavigatorFactory(module);
  }

  public static ProfileNavigator provideNavigator(SettingsDependencies instance) {
    // The null check makes a missing navigator fail here with a NullPointerException instead of at
    // first use.
    return Preconditions.checkNotNullFromProvides(instance.getExternalWebViewNavigator());
  }

  @Override
  public ProfileNavigator get() {
    return provideNavigator(module);
  }
}
