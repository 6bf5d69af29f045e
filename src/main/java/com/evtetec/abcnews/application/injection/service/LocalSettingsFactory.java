/*
 * Supplies SearchIndexSettings by passing the application to the settings module's
 * provideSettingsStore. A null result throws NullPointerException instead of being returned.
 */
package com.evtetec.abcnews.application.injection.service;

import android.app.Application;

import com.evtetec.settings.data.SearchIndexSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class LocalSettingsFactory implements Factory<SearchIndexSettings> {
  public static SearchIndexSettings provideLocalSettings(SettingsModule2 instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsStore(application));
  }
}
