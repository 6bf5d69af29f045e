package com.evtetec.abcnews.home.weather;

import com.evtetec.abcnews.application.injection.WeatherSubcomponent;
import com.evtetec.cuento.entity.layout.viewmodel.IdLayoutSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the IdLayoutSource that WeatherModule.weatherLayoutRepository builds from a
 * WeatherSubcomponent. LayoutDataFactory takes its input from a provider of that same type.
 */
public final class WeatherViewModelFactory implements Factory<IdLayoutSource> {
  private final WeatherModule module;

  private final Provider<WeatherSubcomponent> appProvider;

  public WeatherViewModelFactory(WeatherModule module, Provider<WeatherSubcomponent> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  public static WeatherViewModelFactory create(WeatherModule module,
      Provider<WeatherSubcomponent> appProvider) {
    return new WeatherViewModelFactory(module, appProvider);
  }

  public static IdLayoutSource provideWeatherViewModel(WeatherModule module,
      WeatherSubcomponent weatherSubcomponent) {
    return Preconditions.checkNotNullFromProvides(module.weatherLayoutRepository(weatherSubcomponent));
  }

  @Override
  public IdLayoutSource get() {
    // A fresh WeatherSubcomponent lookup and module call happen on every get().
    return provideWeatherViewModel(module, appProvider.get());
  }
}
