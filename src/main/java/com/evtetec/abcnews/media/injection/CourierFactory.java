/*
 * Produces an EventChainNode for the fullscreen video setup. It passes an AppSubcomponent and a
 * FeatureContext.Builder, both read from providers at get() time, to
 * FullscreenVideoPlayerModule.provideFullscreenCourier. create and the constructor only store the
 * module and providers; the static provideCourier performs the call and rejects a null result.
 */
package com.evtetec.abcnews.media.injection;

import com.evtetec.abcnews.application.injection.AppSubcomponent;

import com.evtetec.courier.EventChainNode;

import com.evtetec.model.core.FeatureContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CourierFactory implements Factory<EventChainNode> {
  private final FullscreenVideoPlayerModule module;

  private final Provider<AppSubcomponent> telemetrySubcomponentProvider;

  /**
   * ModelFactory, built on the same module class, yields this builder type; each get() here asks
   * the provider for a builder again.
   */
  private final Provider<FeatureContext.Builder> featureContextBuilderProvider;

  public CourierFactory(
      FullscreenVideoPlayerModule module,
      Provider<AppSubcomponent> telemetrySubcomponentProvider,
      Provider<FeatureContext.Builder> featureContextBuilderProvider) {
    this.module = module;
    this.telemetrySubcomponentProvider = telemetrySubcomponentProvider;
    this.featureContextBuilderProvider = featureContextBuilderProvider;
  }

  @Override
  public EventChainNode get() {
    // The AppSubcomponent is fetched before the builder, and a failure in either provider stops
    // the call before the module runs.
    return provideCourier(module, telemetrySubcomponentProvider.get(), featureContextBuilderProvider.get());
  }

  public static CourierFactory create(
      FullscreenVideoPlayerModule module,
      Provider<AppSubcomponent> telemetrySubcomponentProvider,
      Provider<FeatureContext.Builder> featureContextBuilderProvider) {
    return new CourierFactory(module, telemetrySubcomponentProvider, featureContextBuilderProvider);
  }

  /** Proxies {@link FullscreenVideoPlayerModule#provideFullscreenCourier(AppSubcomponent, FeatureContext.Builder)}. */
  public static EventChainNode provideCourier(
      FullscreenVideoPlayerModule instance, AppSubcomponent telemetrySubcomponent, FeatureContext.Builder featureContextBuilder) {
    return Preconditions.checkNotNullFromProvides(instance.provideFullscreenCourier(telemetrySubcomponent, featureContextBuilder));
  }
}
