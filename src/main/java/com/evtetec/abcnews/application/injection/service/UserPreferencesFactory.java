package com.evtetec.abcnews.application.injection.service;

import android.app.Application;

import com.evtetec.settings.data.ComposeFeatureSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds ComposeFeatureSettings by passing the application and the feature catalog to the settings
 * module's provideFeatureSettingsProvider. Only the static method is usable, and a null result
 * throws NullPointerException.
 */
public abstract class UserPreferencesFactory implements Factory<ComposeFeatureSettings> {
  public static ComposeFeatureSettings provideUserPreferences(SettingsModule2 instance,
      Application application, FeatureCatalogComponent featureCatalog) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureSettingsProvider(application, featureCatalog));
  }
}
