/*
 * Supplies AdsTestSettings from the module's getAdsSettingsPreferenceRepository each time get
 * runs.
 */
package com.evtetec.settings.injection;

import com.evtetec.settings.data.AdsTestSettings;

import dagger.internal.Factory;

public final class SettingsDataFactory implements Factory<AdsTestSettings> {
  private final SettingsDependencies module;

  public SettingsDataFactory(SettingsDependencies module) {
    this.module = module;
  }

  public static SettingsDataFactory create(SettingsDependencies module) {
    return new SettingsDataFactory(module);
  }

  public static AdsTestSettings provideSettingsData(SettingsDependencies instance) {
    // The result goes out unchecked, so a null from the module reaches the injection site as null.
    return instance.getAdsSettingsPreferenceRepository();
  }

  @Override
  public AdsTestSettings get() {
    return provideSettingsData(module);
  }
}
