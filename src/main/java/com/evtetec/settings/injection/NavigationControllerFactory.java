/*
 * Supplies a ShareNavigator by returning the module's getSoftwareLicenseNavigator result, which is
 * read again from the module on each get call.
 */
package com.evtetec.settings.injection;

import com.evtetec.navigation.ShareNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationControllerFactory implements Factory<ShareNavigator> {
  private final SettingsDependencies module;

  /**
   * The module is stored without a null check, so a null module only shows up later as a
   * NullPointerException inside get.
   */
  public NavigationControllerFactory(SettingsDependencies module) {
    this.module = module;
  }

  public static NavigationControllerFactory create(SettingsDependencies module) {
    return new NavigationControllerFactory(module);
  }

  public static ShareNavigator provideNavigationController(SettingsDependencies instance) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.getSoftwareLicenseNavigator());
  }

  @Override
  public ShareNavigator get() {
    return provideNavigationController(module);
  }
}
