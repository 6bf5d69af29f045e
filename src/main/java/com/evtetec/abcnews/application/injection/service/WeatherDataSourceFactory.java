package com.evtetec.abcnews.application.injection.service;

import com.evtetec.weather.location.repository.WeatherHeroSource;
import com.evtetec.weather.repository.WeatherRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a WeatherRepository from WeatherModule over a WeatherHeroSource, the type
 * LocationRepositoryFactory supplies.
 */
public final class WeatherDataSourceFactory implements Factory<WeatherRepository> {
  private final WeatherModule module;

  private final Provider<WeatherHeroSource> locationProvider;

  public WeatherDataSourceFactory(
      WeatherModule module,
      Provider<WeatherHeroSource> locationProvider) {
    this.module = module;
    this.locationProvider = locationProvider;
  }

  @Override
  public WeatherRepository get() {
    // The hero source is resolved on every call, and this class keeps no repository.
    return provideWeatherDataSource(module, locationProvider.get());
  }

  public static WeatherDataSourceFactory create(
      WeatherModule module,
      Provider<WeatherHeroSource> locationProvider) {
    return new WeatherDataSourceFactory(module, locationProvider);
  }

  public static WeatherRepository provideWeatherDataSource(
      WeatherModule instance, WeatherHeroSource locationSource) {
    return Preconditions.checkNotNullFromProvides(instance.provideWeatherRepository(locationSource));
  }
}
