/*
 * Supplies the SettingsSource returned by the module's getService, which is the type
 * SettingsViewModelFactory takes as its settings input.
 */
package com.evtetec.settings.injection;

import com.evtetec.settings.SettingsSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsFactory implements Factory<SettingsSource> {
  private final SettingsDependencies module;

  public SettingsFactory(SettingsDependencies module) {
    this.module = module;
  }

  public static SettingsFactory create(SettingsDependencies module) {
    return new SettingsFactory(module);
  }

  public static SettingsSource provideSettings(SettingsDependencies instance) {
    // A null from getService raises a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.getService());
  }

  @Override
  public SettingsSource get() {
    return provideSettings(module);
  }
}
