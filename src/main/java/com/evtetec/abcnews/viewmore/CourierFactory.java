/*
 * Supplies the view-more page's EventChainNode by passing the AppSubcomponent and a
 * FeatureContext.Builder to ViewMoreModule.provideCourierHandler. The builder input is the type
 * ViewMoreModelFactory supplies. get resolves the app subcomponent first, then the builder, and
 * calls the module again each time; a null result is rejected with NullPointerException.
 */
package com.evtetec.abcnews.viewmore;

import com.evtetec.abcnews.application.injection.AppSubcomponent;
import com.evtetec.courier.EventChainNode;
import com.evtetec.model.core.FeatureContext.Builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CourierFactory implements Factory<EventChainNode>  {
  private final ViewMoreModule module;

  private final Provider<AppSubcomponent> appSubcomponent;

  /**
   * Resolved on every get, so each courier request also asks this Provider for a builder.
   */
  private final Provider<Builder> featureContextBuilder;

  public CourierFactory(ViewMoreModule module,
      Provider<AppSubcomponent> appSubcomponent,
      Provider<Builder> featureContextBuilder) {
    this.module = module;
    this.appSubcomponent = appSubcomponent;
    this.featureContextBuilder = featureContextBuilder;
  }

  public static CourierFactory create(ViewMoreModule module,
      Provider<AppSubcomponent> appSubcomponent,
      Provider<Builder> featureContextBuilder) {
    return new CourierFactory(module, appSubcomponent, featureContextBuilder);
  }

  public static EventChainNode provideCourier(ViewMoreModule instance,
      AppSubcomponent appSubcomponent, Builder featureContextBuilder) {
    return Preconditions.checkNotNullFromProvides(instance.provideCourierHandler(appSubcomponent, featureContextBuilder));
  }

  @Override
  public EventChainNode get() {
    return provideCourier(module, appSubcomponent.get(), featureContextBuilder.get());
  }
}
