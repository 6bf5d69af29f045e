/*
 * Supplies DevelopmentFeatureSettings by calling getFeatureSettingsPreferenceRepository on the
 * stored module every time get is called.
 */
package com.evtetec.settings.injection;

import com.evtetec.settings.data.DevelopmentFeatureSettings;

import dagger.internal.Factory;

public final class SettingsPrefsFactory implements Factory<DevelopmentFeatureSettings> {
  private final SettingsDependencies module;

  public SettingsPrefsFactory(SettingsDependencies module) {
    this.module = module;
  }

  public static SettingsPrefsFactory create(SettingsDependencies module) {
    return new SettingsPrefsFactory(module);
  }

  public static DevelopmentFeatureSettings provideSettingsPrefs(SettingsDependencies instance) {
    // There is no checkNotNullFromProvides call, so a null result is handed on rather than
    // rejected.
    return instance.getFeatureSettingsPreferenceRepository();
  }

  @Override
  public DevelopmentFeatureSettings get() {
    return provideSettingsPrefs(module);
  }
}
