/*
 * Builds the WeatherLocationPreferenceRepository by handing the Android Application to
 * WeatherModule.provideWeatherLocationPreferenceStore. get() fetches the Application from its
 * provider and goes through the static provideLocationCache. create() wraps the constructor.
 */
package com.evtetec.abcnews.application.injection.service;

import android.app.Application;

import com.evtetec.weather.location.repository.WeatherLocationPreferenceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationCacheFactory implements Factory<WeatherLocationPreferenceRepository> {
  private final WeatherModule module;

  /**
   * The Application is passed rather than an Activity, so the module receives the application-wide
   * context.
   */
  private final Provider<Application> applicationProvider;

  public LocationCacheFactory(
      WeatherModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WeatherLocationPreferenceRepository get() {
    return provideLocationCache(module, applicationProvider.get());
  }

  public static LocationCacheFactory create(
      WeatherModule module,
      Provider<Application> applicationProvider) {
    return new LocationCacheFactory(module, applicationProvider);
  }

  public static WeatherLocationPreferenceRepository provideLocationCache(
      WeatherModule instance,
      Application application) {
    // A null repository from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideWeatherLocationPreferenceStore(application));
  }
}
