/*
 * Produces the EventChainNode by passing an AppSubcomponent to ArticleModule's provideCourier.
 * get() resolves the subcomponent from its provider each time and forwards it to the static
 * provideCourier, which applies the non-null check.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.abcnews.application.injection.AppSubcomponent;
import com.evtetec.courier.EventChainNode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CourierFactory implements Factory<EventChainNode> {
  private final ArticleModule module;

  /**
   * Held unresolved until get() runs.
   */
  private final Provider<AppSubcomponent> telemetrySubComponentProvider;

  public CourierFactory(ArticleModule module, Provider<AppSubcomponent> telemetrySubComponentProvider) {
    this.module = module;
    this.telemetrySubComponentProvider = telemetrySubComponentProvider;
  }

  @Override
  public EventChainNode get() {
    return provideCourier(module, telemetrySubComponentProvider.get());
  }

  public static CourierFactory create(ArticleModule module,
      Provider<AppSubcomponent> telemetrySubComponentProvider) {
    return new CourierFactory(module, telemetrySubComponentProvider);
  }

  /**
   * Throws NullPointerException if the module returns no node.
   */
  public static EventChainNode provideCourier(ArticleModule instance, AppSubcomponent telemetrySubComponent) {
    return Preconditions.checkNotNullFromProvides(instance.provideCourier(telemetrySubComponent));
  }
}
