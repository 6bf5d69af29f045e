/*
 * Supplies a WeatherLocationMapper from ApiServiceModule.provideWeatherLocationMapper. That method
 * takes no inputs, so the factory needs only the module.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.abcnews.unison.api.WeatherLocationMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UnisonApiFactory implements Factory<WeatherLocationMapper> {
  @Override
  public WeatherLocationMapper get() {
    return provideUnisonApi(module);
  }

  private final ApiServiceModule module;

  public UnisonApiFactory(ApiServiceModule module) {
    this.module = module;
  }

  public static WeatherLocationMapper provideUnisonApi(ApiServiceModule instance) {
    // A null mapper from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideWeatherLocationMapper());
  }
}
