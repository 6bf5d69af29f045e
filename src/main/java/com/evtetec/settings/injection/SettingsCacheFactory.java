/*
 * Supplies an ExpressiveComponentsSettings by returning
 * getExpressiveComponentsSettingsPreferenceRepository from the module on every get call.
 */
package com.evtetec.settings.injection;

import com.evtetec.settings.data.ExpressiveComponentsSettings;

import dagger.internal.Factory;

public final class SettingsCacheFactory implements Factory<ExpressiveComponentsSettings> {
  private final SettingsDependencies module;

  public SettingsCacheFactory(SettingsDependencies module) {
    this.module = module;
  }

  public static SettingsCacheFactory create(SettingsDependencies module) {
    return new SettingsCacheFactory(module);
  }

  public static ExpressiveComponentsSettings provideSettingsCache(SettingsDependencies instance) {
    // No null check is applied here, so whatever the module returns, null included, goes straight
    // to the caller.
    return instance.getExpressiveComponentsSettingsPreferenceRepository();
  }

  @Override
  public ExpressiveComponentsSettings get() {
    return provideSettingsCache(module);
  }
}
