/*
 * Supplies ComposeFeatureSettings by returning getComposeSettingsPreferenceRepository from the
 * SettingsDependencies module on each get.
 */
package com.evtetec.settings.injection;

import com.evtetec.settings.data.ComposeFeatureSettings;

import dagger.internal.Factory;

public final class SettingsStoreFactory implements Factory<ComposeFeatureSettings> {
  private final SettingsDependencies module;

  public SettingsStoreFactory(SettingsDependencies module) {
    this.module = module;
  }

  public static SettingsStoreFactory create(SettingsDependencies module) {
    return new SettingsStoreFactory(module);
  }

  public static ComposeFeatureSettings provideSettingsStore(SettingsDependencies instance) {
    // There is no null check, so a null from the module is returned as is.
    return instance.getComposeSettingsPreferenceRepository();
  }

  @Override
  public ComposeFeatureSettings get() {
    return provideSettingsStore(module);
  }
}
