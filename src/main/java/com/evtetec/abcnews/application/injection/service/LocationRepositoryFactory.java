/*
 * Builds the WeatherHeroSource in WeatherModule.provideWeatherLocationRepository by joining three
 * inputs: the Application, the location lookup repository and the location preference repository.
 * get() resolves them in that order and goes through the static provideLocationRepository.
 * create() wraps the constructor. Its inputs are the types that LocationLookupRepositoryFactory
 * and LocationCacheFactory return. The result is the type that WeatherDataSourceFactory and
 * WeatherRepositoryFactory consume.
 */
package com.evtetec.abcnews.application.injection.service;

import android.app.Application;

import com.evtetec.weather.location.repository.WeatherHeroSource;
import com.evtetec.weather.location.repository.WeatherLocationLookupRepository;
import com.evtetec.weather.location.repository.WeatherLocationPreferenceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationRepositoryFactory implements Factory<WeatherHeroSource> {
  private final WeatherModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<WeatherLocationLookupRepository> lookupRepositoryProvider;

  /**
   * The provider named localSource supplies the WeatherLocationPreferenceRepository.
   */
  private final Provider<WeatherLocationPreferenceRepository> localSourceProvider;

  public LocationRepositoryFactory(
      WeatherModule module,
      Provider<Application> applicationProvider,
      Provider<WeatherLocationLookupRepository> lookupRepositoryProvider,
      Provider<WeatherLocationPreferenceRepository> localSourceProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.lookupRepositoryProvider = lookupRepositoryProvider;
    this.localSourceProvider = localSourceProvider;
  }

  @Override
  public WeatherHeroSource get() {
    // The Application is resolved first, then the lookup repository, then the preference
    // repository, matching the module parameters.
    return provideLocationRepository(
        module, applicationProvider.get(), lookupRepositoryProvider.get(), localSourceProvider.get());
  }

  public static LocationRepositoryFactory create(
      WeatherModule module,
      Provider<Application> applicationProvider,
      Provider<WeatherLocationLookupRepository> lookupRepositoryProvider,
      Provider<WeatherLocationPreferenceRepository> localSourceProvider) {
    return new LocationRepositoryFactory(
        module, applicationProvider, lookupRepositoryProvider, localSourceProvider);
  }

  public static WeatherHeroSource provideLocationRepository(
      WeatherModule instance,
      Application application,
      WeatherLocationLookupRepository lookupRepository,
      WeatherLocationPreferenceRepository localSource) {
    // Throws NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideWeatherLocationRepository(application, lookupRepository, localSource));
  }
}
