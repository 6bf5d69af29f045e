package com.evtetec.abcnews.home.weather;

import com.evtetec.cuento.compose.abcnews.components.AbcWeatherComponentBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the AbcWeatherComponentBinder returned by WeatherModule.headerComponentBinder.
 * WeatherLayoutFactory takes a binder of this type as its last input.
 */
public final class ComposeThemeFactory implements Factory<AbcWeatherComponentBinder> {
  private final WeatherModule module;

  public ComposeThemeFactory(WeatherModule module) {
    this.module = module;
  }

  public static ComposeThemeFactory create(WeatherModule module) {
    return new ComposeThemeFactory(module);
  }

  public static AbcWeatherComponentBinder provideComposeTheme(WeatherModule module) {
    return Preconditions.checkNotNullFromProvides(module.headerComponentBinder());
  }

  @Override
  public AbcWeatherComponentBinder get() {
    return provideComposeTheme(module);
  }
}
