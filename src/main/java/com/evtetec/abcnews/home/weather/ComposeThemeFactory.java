/*
 * Hands out the AbcWeatherComponentBinder that module.provideHeaderComponentBinder() returns,
 * either through get() or through the static provideComposeTheme. A null result is rejected in
 * both cases.
 */
package com.evtetec.abcnews.home.weather;

import com.evtetec.cuento.compose.abcnews.components.AbcWeatherComponentBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the AbcWeatherComponentBinder returned by WeatherFeedLayoutFragmentDependenciesModule.headerComponentBinder.
 * WeatherLayoutFactory takes a binder of this type as its last input.
 */
public final class ComposeThemeFactory implements Factory<AbcWeatherComponentBinder> {
  private final WeatherFeedLayoutFragmentDependenciesModule module;

  public ComposeThemeFactory(WeatherFeedLayoutFragmentDependenciesModule module) {
    this.module = module;
  }

  public static ComposeThemeFactory create(WeatherFeedLayoutFragmentDependenciesModule module) {
    return new ComposeThemeFactory(module);
  }

  public static AbcWeatherComponentBinder provideComposeTheme(WeatherFeedLayoutFragmentDependenciesModule module) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException. Callers of
    // this method therefore never receive a null binder.
    return Preconditions.checkNotNullFromProvides(module.provideHeaderComponentBinder());
  }

  @Override
  public AbcWeatherComponentBinder get() {
    return provideComposeTheme(module);
  }
}
