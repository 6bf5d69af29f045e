/*
 * Supplies a ShowNavigator taken from the module's getInboxNavigator; get and the static
 * provideNavigationRouter both reach it through this single call.
 */
package com.evtetec.settings.injection;

import com.evtetec.navigation.ShowNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationRouterFactory implements Factory<ShowNavigator> {
  private final SettingsDependencies module;

  public NavigationRouterFactory(SettingsDependencies module) {
    this.module = module;
  }

  public static NavigationRouterFactory create(SettingsDependencies module) {
    return new NavigationRouterFactory(module);
  }

  public static ShowNavigator provideNavigationRouter(SettingsDependencies instance) {
    // checkNotNullFromProvides passes a non-null value through unchanged and throws a
    // NullPointerException on null.
    return Preconditions.checkNotNullFromProvides(instance.getInboxNavigator());
  }

  @Override
  public ShowNavigator get() {
    return provideNavigationRouter(module);
  }
}
