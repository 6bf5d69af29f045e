/*
 * Supplies a ReminderNavigator by calling getManageSubscriptionNavigator on the
 * SettingsDependencies module, with nothing cached between get calls.
 */
package com.evtetec.settings.injection;

import com.evtetec.navigation.ReminderNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationStateFactory implements Factory<ReminderNavigator> {
  private final SettingsDependencies module;

  public NavigationStateFactory(SettingsDependencies module) {
    this.module = module;
  }

  public static NavigationStateFactory create(SettingsDependencies module) {
    return new NavigationStateFactory(module);
  }

  public static ReminderNavigator provideNavigationState(SettingsDependencies instance) {
    // A null from the module is not passed on: the check throws a NullPointerException at the
    // point of injection.
    return Preconditions.checkNotNullFromProvides(instance.getManageSubscriptionNavigator());
  }

  @Override
  public ReminderNavigator get() {
    return provideNavigationState(module);
  }
}
