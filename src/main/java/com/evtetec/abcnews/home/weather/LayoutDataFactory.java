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

  private final Provider<WeatherSubcomponent> appProvider;

  public LayoutDataFactory(WeatherFeedLayoutFragmentDependenciesModule module, Provider<WeatherSubcomponent> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  public static LayoutDataFactory create(WeatherFeedLayoutFragmentDependenciesModule module,
      Provider<WeatherSubcomponent> appProvider) {
    return new LayoutDataFactory(module, appProvider);
  }

  public static RefreshTrigger provideLayoutData(WeatherFeedLayoutFragmentDependenciesModule module,
      WeatherSubcomponent weatherSubcomponent) {
    return Preconditions.checkNotNullFromProvides(module.provideEntityRefreshTrigger(weatherSubcomponent));
  }

  @Override
  public RefreshTrigger get() {
    // The WeatherSubcomponent is resolved from appProvider on every get() and handed straight to
    // the module. Nothing from an earlier call is kept.
    return provideLayoutData(module, appProvider.get());
  }
}
