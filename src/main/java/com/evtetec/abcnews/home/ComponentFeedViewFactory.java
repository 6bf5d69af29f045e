package com.evtetec.abcnews.home;

import com.evtetec.abcnews.application.injection.WeatherSubcomponent;
import com.evtetec.componentfeed.view.ComponentFeedEventSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ComponentFeedEventSource by passing a WeatherSubcomponent to
 * HomeStateModule.createStateSupplier.
 */
public final class ComponentFeedViewFactory implements Factory<ComponentFeedEventSource> {
  private final HomeStateModule module;

  /**
   * Named featureProvider, but it yields WeatherSubcomponent.
   */
  private final Provider<WeatherSubcomponent> featureProvider;

  public ComponentFeedViewFactory(HomeStateModule module,
      Provider<WeatherSubcomponent> featureProvider) {
    this.module = module;
    this.featureProvider = featureProvider;
  }

  public static ComponentFeedViewFactory create(HomeStateModule module,
      Provider<WeatherSubcomponent> featureProvider) {
    return new ComponentFeedViewFactory(module, featureProvider);
  }

  public static ComponentFeedEventSource provideComponentFeedView(HomeStateModule module,
      WeatherSubcomponent feature) {
    return Preconditions.checkNotNullFromProvides(module.createStateSupplier(feature));
  }

  @Override
  public ComponentFeedEventSource get() {
    // The provider is queried again on each call.
    return provideComponentFeedView(module, featureProvider.get());
  }
}
