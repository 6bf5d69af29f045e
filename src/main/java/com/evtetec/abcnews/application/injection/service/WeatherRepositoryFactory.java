/*
 * Builds the WeatherHeroLayoutRepository by combining an EntityLayoutApi with the
 * WeatherHeroSource in WeatherModule.provideWeatherEntityLayoutRepository. get() resolves the
 * layout API first and the hero source second, then goes through the static
 * provideWeatherRepository. The hero source is the type LocationRepositoryFactory returns.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.abcnews.home.weather.repository.WeatherHeroLayoutRepository;
import com.evtetec.api.unison.entity.layout.EntityLayoutApi;
import com.evtetec.weather.location.repository.WeatherHeroSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WeatherRepositoryFactory implements Factory<WeatherHeroLayoutRepository> {
  private final WeatherModule instance;

  private final Provider<EntityLayoutApi> entityApiProvider;

  /**
   * Supplies the WeatherHeroSource, which is passed to the module second.
   */
  private final Provider<WeatherHeroSource> fetchWeatherRepositoryProvider;

  public WeatherRepositoryFactory(
      WeatherModule instance,
      Provider<EntityLayoutApi> entityApiProvider,
      Provider<WeatherHeroSource> fetchWeatherRepositoryProvider) {
    this.instance = instance;
    this.entityApiProvider = entityApiProvider;
    this.fetchWeatherRepositoryProvider = fetchWeatherRepositoryProvider;
  }

  @Override
  public WeatherHeroLayoutRepository get() {
    return provideWeatherRepository(
        instance, entityApiProvider.get(), fetchWeatherRepositoryProvider.get());
  }

  public static WeatherHeroLayoutRepository provideWeatherRepository(
      WeatherModule instance, EntityLayoutApi entityApi, WeatherHeroSource fetchWeatherRepository) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideWeatherEntityLayoutRepository(entityApi, fetchWeatherRepository));
  }
}
