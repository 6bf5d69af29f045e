/*
 * Turns the WeatherHeroSource into a WeatherRepository through
 * WeatherModule.provideWeatherRepository. get() fetches the hero source from its provider and goes
 * through the static provideWeatherDataSource. create() wraps the constructor.
 * LocationRepositoryFactory returns the WeatherHeroSource type used here.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.weather.location.repository.WeatherHeroSource;
import com.evtetec.weather.repository.WeatherRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WeatherDataSourceFactory implements Factory<WeatherRepository> {
  private final WeatherModule module;

  /**
   * The provider named fetchWeatherRepository supplies the WeatherHeroSource.
   */
  private final Provider<WeatherHeroSource> fetchWeatherRepositoryProvider;

  public WeatherDataSourceFactory(
      WeatherModule module,
      Provider<WeatherHeroSource> fetchWeatherRepositoryProvider) {
    this.module = module;
    this.fetchWeatherRepositoryProvider = fetchWeatherRepositoryProvider;
  }

  @Override
  public WeatherRepository get() {
    return provideWeatherDataSource(module, fetchWeatherRepositoryProvider.get());
  }

  public static WeatherDataSourceFactory create(
      WeatherModule module,
      Provider<WeatherHeroSource> fetchWeatherRepositoryProvider) {
    return new WeatherDataSourceFactory(module, fetchWeatherRepositoryProvider);
  }

  public static WeatherRepository provideWeatherDataSource(
      WeatherModule instance, WeatherHeroSource fetchWeatherRepository) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideWeatherRepository(fetchWeatherRepository));
  }
}
