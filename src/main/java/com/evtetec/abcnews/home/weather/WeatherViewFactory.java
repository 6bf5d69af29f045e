/*
 * Supplies an EntityLayoutConfiguration from module.provideHiddenEntityLayoutConfiguration() and
 * rejects a null result.
 */
package com.evtetec.abcnews.home.weather;

import com.evtetec.cuento.entity.layout.view.EntityLayoutConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the EntityLayoutConfiguration that WeatherFeedLayoutFragmentDependenciesModule.hiddenEntityLayoutConfiguration
 * returns. It takes no other inputs, and each get() calls the module again.
 */
public final class WeatherViewFactory implements Factory<EntityLayoutConfiguration> {
  private final WeatherFeedLayoutFragmentDependenciesModule module;

  public WeatherViewFactory(WeatherFeedLayoutFragmentDependenciesModule module) {
    this.module = module;
  }

  public static WeatherViewFactory create(WeatherFeedLayoutFragmentDependenciesModule module) {
    return new WeatherViewFactory(module);
  }

  public static EntityLayoutConfiguration provideWeatherView(WeatherFeedLayoutFragmentDependenciesModule module) {
    // checkNotNullFromProvides throws NullPointerException on a null return. ScreenLayoutFactory
    // takes this type through entityLayoutConfigurationProvider, as the entityLayoutConfiguration
    // argument of provideEntityLayout.
    return Preconditions.checkNotNullFromProvides(module.provideHiddenEntityLayoutConfiguration());
  }

  @Override
  public EntityLayoutConfiguration get() {
    // get() and provideWeatherView share the same call, so both paths get the null check.
    // Exceptions from the module propagate.
    return provideWeatherView(module);
  }
}
