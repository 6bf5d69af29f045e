/*
 * Supplies SearchIndexSettings from the module's getDebugSettingsRepository, asking the module
 * again on each get call.
 */
package com.evtetec.settings.injection;

import com.evtetec.settings.data.SearchIndexSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsSourceFactory implements Factory<SearchIndexSettings> {
  private final SettingsDependencies module;

  public SettingsSourceFactory(SettingsDependencies module) {
    this.module = module;
  }

  public static SettingsSourceFactory create(SettingsDependencies module) {
    return new SettingsSourceFactory(module);
  }

  public static SearchIndexSettings provideSettingsSource(SettingsDependencies instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so this
    // method returns only non-null settings.
    return Preconditions.checkNotNullFromProvides(instance.getDebugSettingsRepository());
  }

  @Override
  public SearchIndexSettings get() {
    return provideSettingsSource(module);
  }
}
