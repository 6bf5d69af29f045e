package com.evtetec.abcnews.application.injection;

import com.evtetec.navigation.ProfilePickerNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This is the factory that creates {@link ProfilePickerNavigator} instances
 * based on information provided by the {@link NavigationModule2} module.
 */
public final class ProfilePickerNavigatorFactory implements Factory<ProfilePickerNavigator> {
  private final NavigationModule2 module;

  public ProfilePickerNavigatorFactory(NavigationModule2 module) {
    this.module = module;
  }

  @Override
  public ProfilePickerNavigator get() {
    // Each call goes straight to the module. Reuse of one navigator across injections depends on
    // component scoping, not on this class.
    return proxyProvideProfilePickerNavigator(module);
  }

  public static ProfilePickerNavigator proxyProvideProfilePickerNavigator(NavigationModule2 instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideProfilePickerNavigator());
  }
}
