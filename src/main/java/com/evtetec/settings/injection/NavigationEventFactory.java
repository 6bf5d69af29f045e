/*
 * Supplies a SportNavigator from the module's getPaywallNavigator and asks again on each get call,
 * so whether one instance is reused is up to the module.
 */
package com.evtetec.settings.injection;

import com.evtetec.navigation.SportNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationEventFactory implements Factory<SportNavigator> {
  private final SettingsDependencies module;

  public NavigationEventFactory(SettingsDependencies module) {
    this.module = module;
  }

  public static NavigationEventFactory create(SettingsDependencies module) {
    return new NavigationEventFactory(module);
  }

  public static SportNavigator provideNavigationEvent(SettingsDependencies instance) {
    // A null result becomes a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.getPaywallNavigator());
  }

  @Override
  public SportNavigator get() {
    return provideNavigationEvent(module);
  }
}
