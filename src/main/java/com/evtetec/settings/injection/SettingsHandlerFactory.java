/*
 * Supplies CastSettings by returning the module's getCastSettingsPreferenceRepository on each get
 * call.
 */
package com.evtetec.settings.injection;

import com.evtetec.settings.data.CastSettings;

import dagger.internal.Factory;

public final class SettingsHandlerFactory implements Factory<CastSettings> {
  private final SettingsDependencies module;

  public SettingsHandlerFactory(SettingsDependencies module) {
    this.module = module;
  }

  public static SettingsHandlerFactory create(SettingsDependencies module) {
    return new SettingsHandlerFactory(module);
  }

  public static CastSettings provideSettingsHandler(SettingsDependencies instance) {
    // It is returned without a null check, so a null from the module passes through unchanged.
    return instance.getCastSettingsPreferenceRepository();
  }

  @Override
  public CastSettings get() {
    return provideSettingsHandler(module);
  }
}
