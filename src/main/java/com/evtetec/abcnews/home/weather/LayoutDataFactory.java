package com.evtetec.abcnews.home.weather;

import com.evtetec.abcnews.application.injection.WeatherSubcomponent;
import com.evtetec.cuento.entity.layout.data.LayoutData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the LayoutData that WeatherModule.entityRefreshTrigger builds from a
 * WeatherSubcomponent.
 */
public final class LayoutDataFactory implements Factory<LayoutData> {
  private final WeatherModule module;

  private final Provider<WeatherSubcomponent> appProvider;

  public LayoutDataFactory(WeatherModule module, Provider<WeatherSubcomponent> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  public static LayoutDataFactory create(WeatherModule module,
      Provider<WeatherSubcomponent> appProvider) {
    return new LayoutDataFactory(module, appProvider);
  }

  public static LayoutData provideLayoutData(WeatherModule module,
      WeatherSubcomponent weatherSubcomponent) {
    return Preconditions.checkNotNullFromProvides(module.entityRefreshTrigger(weatherSubcomponent));
  }

  @Override
  public LayoutData get() {
    // The WeatherSubcomponent is resolved from appProvider on every get() and handed straight to
    // the module. Nothing from an earlier call is kept.
    return provideLayoutData(module, appProvider.get());
  }
}
