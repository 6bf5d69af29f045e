package com.evtetec.abcnews.media.injection;

import com.evtetec.abcnews.application.injection.AppSubcomponent;

import com.evtetec.courier.EventChainNode;

import com.evtetec.model.core.FeatureContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the EventChainNode from FullscreenVideoPlayerModule.provideFullscreenCourier. Its
 * inputs match CourierProviderFactory, but a different module method builds it.
 */
public final class CourierFactory implements Factory<EventChainNode> {
  private final FullscreenVideoPlayerModule module;

  private final Provider<AppSubcomponent> settingsProvider;

  private final Provider<FeatureContext.Builder> modelProvider;

  public CourierFactory(
      FullscreenVideoPlayerModule module,
      Provider<AppSubcomponent> settingsProvider,
      Provider<FeatureContext.Builder> modelProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
    this.modelProvider = modelProvider;
  }

  /**
   * The AppSubcomponent is resolved before the FeatureContext.Builder on each call.
   */
  @Override
  public EventChainNode get() {
    return provideCourier(module, settingsProvider.get(), modelProvider.get());
  }

  public static CourierFactory create(
      FullscreenVideoPlayerModule module,
      Provider<AppSubcomponent> settingsProvider,
      Provider<FeatureContext.Builder> modelProvider) {
    return new CourierFactory(module, settingsProvider, modelProvider);
  }

  /** Proxies {@link FullscreenVideoPlayerModule#provideFullscreenCourier(AppSubcomponent, FeatureContext.Builder)}. */
  public static EventChainNode provideCourier(
      FullscreenVideoPlayerModule instance, AppSubcomponent settings, FeatureContext.Builder model) {
    // A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFullscreenCourier(settings, model));
  }
}
