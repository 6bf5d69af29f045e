package com.evtetec.abcnews.home.weather;

import com.evtetec.abcnews.application.injection.WeatherSubcomponent;
import com.evtetec.cuento.entity.layout.data.RefreshTrigger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the RefreshTrigger that WeatherFeedLayoutFragmentDependenciesModule.entityRefreshTrigger builds from a
 * WeatherSubcomponent.
 */
public final class LayoutDataFactory implements Factory<RefreshTrigger> {
  private final WeatherFeedLayoutFragmentDependenciesModule module;

  private final Provider<WeatherSubcomponent> localServiceSubcomponentProvider;

  public LayoutDataFactory(WeatherFeedLayoutFragmentDependenciesModule module, Provider<WeatherSubcomponent> localServiceSubcomponentProvider) {
    this.module = module;
    this.localServiceSubcomponentProvider = localServiceSubcomponentProvider;
  }

  public static LayoutDataFactory create(WeatherFeedLayoutFragmentDependenciesModule module,
      Provider<WeatherSubcomponent> localServiceSubcomponentProvider) {
    return new LayoutDataFactory(module, localServiceSubcomponentProvider);
  }

  public static RefreshTrigger provideLayoutData(WeatherFeedLayoutFragmentDependenciesModule module,
      WeatherSubcomponent weatherSubcomponent) {
    return Preconditions.checkNotNullFromProvides(module.provideEntityRefreshTrigger(weatherSubcomponent));
  }

  @Override
  public RefreshTrigger get() {
    // The WeatherSubcomponent is resolved from localServiceSubcomponentProvider on every get() and handed straight to
    // the module. Nothing from an earlier call is kept.
    return provideLayoutData(module, localServiceSubcomponentProvider.get());
  }
}
