package com.evtetec.abcnews.application.injection.service;

import android.app.Application;

import com.evtetec.settings.data.DownloadSettingsStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the DownloadSettingsStore by passing the application to the settings module's
 * provideSettingsRepository. A null store throws NullPointerException instead of being returned.
 */
public abstract class UserSettingsFactory implements Factory<DownloadSettingsStore> {
  public static DownloadSettingsStore provideUserSettings(SettingsModule2 instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsRepository(application));
  }
}
