/*
 * Hands a freshly resolved WeatherSubcomponent to module.provideWeatherLayoutRepository on each
 * get() and rejects a null result. Nothing from earlier calls is kept.
 */
package com.evtetec.abcnews.home.weather;

import com.evtetec.abcnews.application.injection.WeatherSubcomponent;
import com.evtetec.cuento.entity.layout.viewmodel.IdLayoutSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the IdLayoutSource that WeatherFeedLayoutFragmentDependenciesModule.weatherLayoutRepository builds from a
 * WeatherSubcomponent. LayoutDataFactory takes its input from a provider of that same type.
 */
public final class WeatherViewModelFactory implements Factory<IdLayoutSource> {
  private final WeatherFeedLayoutFragmentDependenciesModule module;

  /**
   * Resolved on every get().
   */
  private final Provider<WeatherSubcomponent> localServiceSubcomponentProvider;

  public WeatherViewModelFactory(WeatherFeedLayoutFragmentDependenciesModule module, Provider<WeatherSubcomponent> localServiceSubcomponentProvider) {
    this.module = module;
    this.localServiceSubcomponentProvider = localServiceSubcomponentProvider;
  }

  public static WeatherViewModelFactory create(WeatherFeedLayoutFragmentDependenciesModule module,
      Provider<WeatherSubcomponent> localServiceSubcomponentProvider) {
    return new WeatherViewModelFactory(module, localServiceSubcomponentProvider);
  }

  public static IdLayoutSource provideWeatherViewModel(WeatherFeedLayoutFragmentDependenciesModule module,
      WeatherSubcomponent weatherSubcomponent) {
    // A null from the module becomes a NullPointerException. ScreenLayoutFactory takes an
    // IdLayoutSource through weatherLayoutRepositoryProvider, as the weatherLayoutRepository
    // argument of provideEntityLayout.
    return Preconditions.checkNotNullFromProvides(module.provideWeatherLayoutRepository(weatherSubcomponent));
  }

  @Override
  public IdLayoutSource get() {
    // The provider is resolved before the module is called, so if the provider throws, the module
    // is never reached.
    return provideWeatherViewModel(module, localServiceSubcomponentProvider.get());
  }
}
