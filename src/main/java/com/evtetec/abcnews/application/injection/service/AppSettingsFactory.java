/*
 * Builds the ExpressiveComponentsSettings by passing the application and the feature catalog to
 * the settings module's provideFeatureConfigSettings.
 */
package com.evtetec.abcnews.application.injection.service;

import android.app.Application;

import com.evtetec.settings.data.ExpressiveComponentsSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AppSettingsFactory implements Factory<ExpressiveComponentsSettings> {
  public static ExpressiveComponentsSettings provideAppSettings(SettingsModule2 instance,
      Application application, FeatureCatalogComponent featureCatalog) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // value never reaches callers.
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureConfigSettings(application, featureCatalog));
  }
}
