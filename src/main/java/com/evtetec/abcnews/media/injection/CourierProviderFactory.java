/*
 * Produces the audio EventChainNode through MediaPlayerModule.provideAudioCourier, feeding it an
 * AppSubcomponent and a FeatureContext.Builder read from providers when get() runs. Instances are
 * built with the constructor. The static provideCourier holds the call and the null check, so
 * callers that already have the two objects can use it directly.
 */
package com.evtetec.abcnews.media.injection;

import com.evtetec.abcnews.application.injection.AppSubcomponent;

import com.evtetec.courier.EventChainNode;

import com.evtetec.model.core.FeatureContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CourierProviderFactory implements Factory<EventChainNode> {
  private final MediaPlayerModule module;

  private final Provider<AppSubcomponent> telemetrySubcomponentProvider;

  private final Provider<FeatureContext.Builder> featureContextBuilderProvider;

  public CourierProviderFactory(
      MediaPlayerModule module,
      Provider<AppSubcomponent> telemetrySubcomponentProvider,
      Provider<FeatureContext.Builder> featureContextBuilderProvider) {
    this.module = module;
    this.telemetrySubcomponentProvider = telemetrySubcomponentProvider;
    this.featureContextBuilderProvider = featureContextBuilderProvider;
  }

  @Override
  public EventChainNode get() {
    // Each get() re-reads both providers and calls the module again, because this class stores no
    // result.
    return provideCourier(module, telemetrySubcomponentProvider.get(), featureContextBuilderProvider.get());
  }

  /** Proxies {@link MediaPlayerModule#provideAudioCourier(AppSubcomponent, FeatureContext.Builder)}. */
  public static EventChainNode provideCourier(MediaPlayerModule instance, AppSubcomponent telemetrySubcomponent, FeatureContext.Builder featureContextBuilder) {
    return Preconditions.checkNotNullFromProvides(instance.provideAudioCourier(telemetrySubcomponent, featureContextBuilder));
  }
}
