/*
 * Supplies a PreferenceStore by asking the SettingsDependencies module for getPreferenceRepository
 * on every get call; the factory keeps only the module and no result.
 */
package com.evtetec.settings.injection;

import com.evtetec.helper.app.PreferenceStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppHelperFactory implements Factory<PreferenceStore> {
  private final SettingsDependencies module;

  public AppHelperFactory(SettingsDependencies module) {
    this.module = module;
  }

  public static AppHelperFactory create(SettingsDependencies module) {
    return new AppHelperFactory(module);
  }

  public static PreferenceStore provideAppHelper(SettingsDependencies instance) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException here, so
    // null never reaches injected code.
    return Preconditions.checkNotNullFromProvides(instance.getPreferenceRepository());
  }

  @Override
  public PreferenceStore get() {
    return provideAppHelper(module);
  }
}
