/*
 * Assembles the WeatherLocationLookupRepository in WeatherModule from three inputs: a
 * LocationLookupApi, a WeatherForecastApi and the configuration component. get() resolves the
 * three providers in that order and passes them to the static provideLocationLookupRepository,
 * which makes the module call and rejects null. create() wraps the constructor, and nothing is
 * cached. LocationRepositoryFactory takes this repository type as one of its inputs.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.api.unison.LocationLookupApi;
import com.evtetec.api.unison.WeatherForecastApi;
import com.evtetec.weather.location.repository.WeatherLocationLookupRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationLookupRepositoryFactory implements Factory<WeatherLocationLookupRepository> {
  private final WeatherModule module;

  private final Provider<LocationLookupApi> locationLookupApiProvider;

  /**
   * WeatherForecastApiFactory supplies this API type from ApiServiceModule.
   */
  private final Provider<WeatherForecastApi> weatherForecastApiProvider;

  private final Provider<ConfigurationComponent> configProvider;

  public LocationLookupRepositoryFactory(
      WeatherModule module,
      Provider<LocationLookupApi> locationLookupApiProvider,
      Provider<WeatherForecastApi> weatherForecastApiProvider,
      Provider<ConfigurationComponent> configProvider) {
    this.module = module;
    this.locationLookupApiProvider = locationLookupApiProvider;
    this.weatherForecastApiProvider = weatherForecastApiProvider;
    this.configProvider = configProvider;
  }

  @Override
  public WeatherLocationLookupRepository get() {
    // Providers are read left to right. If one throws, the later ones are not asked.
    return provideLocationLookupRepository(
        module,
        locationLookupApiProvider.get(),
        weatherForecastApiProvider.get(),
        configProvider.get());
  }

  public static LocationLookupRepositoryFactory create(
      WeatherModule module,
      Provider<LocationLookupApi> locationLookupApiProvider,
      Provider<WeatherForecastApi> weatherForecastApiProvider,
      Provider<ConfigurationComponent> configProvider) {
    return new LocationLookupRepositoryFactory(
        module, locationLookupApiProvider, weatherForecastApiProvider, configProvider);
  }

  public static WeatherLocationLookupRepository provideLocationLookupRepository(
      WeatherModule instance,
      LocationLookupApi locationLookupApi,
      WeatherForecastApi weatherForecastApi,
      ConfigurationComponent config) {
    // Parameter order matters: lookup API, forecast API, then config. A null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.provideWeatherLocationLookupRepository(locationLookupApi, weatherForecastApi, config));
  }
}
