/*
 * Builds the WeatherLocationSearchRepository from a WeatherLocationMapper, the configuration
 * component and a LocationApi. get() resolves these in that order and passes them through the
 * static provideLocationService. That method calls the module method
 * provideWeatherLocationPreferenceRepository, whose return type here is
 * WeatherLocationSearchRepository. The factory keeps nothing between calls.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.abcnews.unison.api.WeatherLocationMapper;
import com.evtetec.api.unison.LocationApi;
import com.evtetec.weather.location.repository.WeatherLocationSearchRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationServiceFactory implements Factory<WeatherLocationSearchRepository> {
  /**
   * The module is stored under the name instance and reused for every get().
   */
  private final WeatherModule instance;

  private final Provider<WeatherLocationMapper> locationMapperProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<LocationApi> apiProvider;

  public LocationServiceFactory(
      WeatherModule instance,
      Provider<WeatherLocationMapper> locationMapperProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<LocationApi> apiProvider) {
    this.instance = instance;
    this.locationMapperProvider = locationMapperProvider;
    this.configurationComponentProvider = configurationComponentProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public WeatherLocationSearchRepository get() {
    return provideLocationService(
        instance,
        locationMapperProvider.get(),
        configurationComponentProvider.get(),
        apiProvider.get());
  }

  public static WeatherLocationSearchRepository provideLocationService(
      WeatherModule instance,
      WeatherLocationMapper locationMapper,
      ConfigurationComponent configurationComponent,
      LocationApi api) {
    // The mapper goes first, then the config, then the API. A null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.provideWeatherLocationPreferenceRepository(locationMapper, configurationComponent, api));
  }
}
