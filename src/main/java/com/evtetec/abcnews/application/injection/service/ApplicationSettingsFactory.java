/*
 * Supplies AutoPlaySettings by passing the application to the settings module's
 * provideSettingsCache. The class is abstract and only its static method is used; a null result
 * throws NullPointerException.
 */
package com.evtetec.abcnews.application.injection.service;

import android.app.Application;

import com.evtetec.settings.data.AutoPlaySettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ApplicationSettingsFactory implements Factory<AutoPlaySettings> {
  public static AutoPlaySettings provideSettings(SettingsModule2 instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsCache(application));
  }
}
