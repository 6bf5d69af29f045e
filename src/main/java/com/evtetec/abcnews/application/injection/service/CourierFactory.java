package com.evtetec.abcnews.application.injection.service;

import com.evtetec.abcnews.application.injection.AppSubcomponent;
import com.evtetec.courier.EventChainNode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the EventChainNode through ArticleModule, from an AppSubcomponent resolved afresh on each
 * get().
 */
public final class CourierFactory implements Factory<EventChainNode> {
  private final ArticleModule module;

  private final Provider<AppSubcomponent> courierConfigProvider;

  public CourierFactory(ArticleModule module, Provider<AppSubcomponent> courierConfigProvider) {
    this.module = module;
    this.courierConfigProvider = courierConfigProvider;
  }

  @Override
  public EventChainNode get() {
    return provideCourier(module, courierConfigProvider.get());
  }

  public static CourierFactory create(ArticleModule module,
      Provider<AppSubcomponent> courierConfigProvider) {
    return new CourierFactory(module, courierConfigProvider);
  }

  /**
   * Static entry point for callers that already hold the module and subcomponent.
   */
  public static EventChainNode provideCourier(ArticleModule instance, AppSubcomponent config) {
    return Preconditions.checkNotNullFromProvides(instance.provideCourier(config));
  }
}
