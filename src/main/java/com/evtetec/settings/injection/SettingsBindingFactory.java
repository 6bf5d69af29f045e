/*
 * Supplies a DebugEnvironmentSettings taken from getEnvironmentSettingsRepository on the
 * SettingsDependencies module, read again each time get is called.
 */
package com.evtetec.settings.injection;

import com.evtetec.settings.data.DebugEnvironmentSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsBindingFactory implements Factory<DebugEnvironmentSettings> {
  private final SettingsDependencies module;

  public SettingsBindingFactory(SettingsDependencies module) {
    this.module = module;
  }

  public static SettingsBindingFactory create(SettingsDependencies module) {
    return new SettingsBindingFactory(module);
  }

  public static DebugEnvironmentSettings provideSettingsBinding(SettingsDependencies instance) {
    // Unlike the preference-backed settings factories in this package, this one null-checks the
    // module's result and throws a NullPointerException on null.
    return Preconditions.checkNotNullFromProvides(instance.getEnvironmentSettingsRepository());
  }

  @Override
  public DebugEnvironmentSettings get() {
    return provideSettingsBinding(module);
  }
}
