/*
 * Builds the WeatherForecastApi from ApiServiceModule and a RetrofitClient pulled from its
 * provider on each get(), through the static provideWeatherForecastApi. create() wraps the
 * constructor. LocationLookupRepositoryFactory takes this API type as input.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.api.unison.WeatherForecastApi;
import com.evtetec.net.RetrofitClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WeatherForecastApiFactory implements Factory<WeatherForecastApi> {
  private final ApiServiceModule module;

  private final Provider<RetrofitClient> clientProvider;

  public WeatherForecastApiFactory(
      ApiServiceModule module,
      Provider<RetrofitClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public WeatherForecastApi get() {
    return provideWeatherForecastApi(module, clientProvider.get());
  }

  public static WeatherForecastApiFactory create(
      ApiServiceModule module,
      Provider<RetrofitClient> clientProvider) {
    return new WeatherForecastApiFactory(module, clientProvider);
  }

  public static WeatherForecastApi provideWeatherForecastApi(
      ApiServiceModule instance, RetrofitClient client) {
    // A null API from the module throws NullPointerException rather than being returned to
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.provideWeatherForecastApi(client));
  }
}
