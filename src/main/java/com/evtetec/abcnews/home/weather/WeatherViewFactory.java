package com.evtetec.abcnews.home.weather;

import com.evtetec.cuento.entity.layout.view.EntityLayoutConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the EntityLayoutConfiguration that WeatherModule.hiddenEntityLayoutConfiguration
 * returns. It takes no other inputs, and each get() calls the module again.
 */
public final class WeatherViewFactory implements Factory<EntityLayoutConfiguration> {
  private final WeatherModule module;

  public WeatherViewFactory(WeatherModule module) {
    this.module = module;
  }

  public static WeatherViewFactory create(WeatherModule module) {
    return new WeatherViewFactory(module);
  }

  public static EntityLayoutConfiguration provideWeatherView(WeatherModule module) {
    return Preconditions.checkNotNullFromProvides(module.hiddenEntityLayoutConfiguration());
  }

  @Override
  public EntityLayoutConfiguration get() {
    return provideWeatherView(module);
  }
}
