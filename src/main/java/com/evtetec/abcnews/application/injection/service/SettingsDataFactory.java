/*
 * Supplies DebugEnvironmentSettings by passing the Application to the settings module's
 * provideEnvironmentSettings. The result has the type OneIdFactory needs for its config. get()
 * resolves the application from its provider on every call.
 */
package com.evtetec.abcnews.application.injection.service;

import android.app.Application;

import com.evtetec.settings.data.DebugEnvironmentSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsDataFactory implements Factory<DebugEnvironmentSettings> {
  private final SettingsModule2 module;

  /**
   * Held as a Provider and resolved in get().
   */
  private final Provider<Application> applicationProvider;

  public SettingsDataFactory(SettingsModule2 module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DebugEnvironmentSettings get() {
    return provideSettingsData(module, applicationProvider.get());
  }

  public static SettingsDataFactory create(SettingsModule2 module,
      Provider<Application> applicationProvider) {
    return new SettingsDataFactory(module, applicationProvider);
  }

  /**
   * Throws NullPointerException instead of returning null settings.
   */
  public static DebugEnvironmentSettings provideSettingsData(SettingsModule2 instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideEnvironmentSettings(application));
  }
}
