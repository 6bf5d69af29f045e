package com.evtetec.media.video.injection;

import com.evtetec.courier.EventChainNode;
import com.evtetec.model.core.FeatureContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Combines an existing EventChainNode with a FeatureContext.Builder to produce another
 * EventChainNode.
 */
public final class ProvideCourierWithModelFactory implements Factory<EventChainNode> {
  private final VideoCourierModule module;

  private final Provider<EventChainNode> courierProvider;

  private final Provider<FeatureContext.Builder> coreModelProvider;

  public ProvideCourierWithModelFactory(VideoCourierModule module, Provider<EventChainNode> courierProvider, Provider<FeatureContext.Builder> coreModelProvider) {
    this.module = module;
    this.courierProvider = courierProvider;
    this.coreModelProvider = coreModelProvider;
  }

  public static ProvideCourierWithModelFactory create(VideoCourierModule module, Provider<EventChainNode> courierProvider, Provider<FeatureContext.Builder> coreModelProvider) {
    return new ProvideCourierWithModelFactory(module, courierProvider, coreModelProvider);
  }

  /**
   * courier comes before coreModel, matching the module. The two types differ, so swapping them
   * fails to compile.
   */
  public static EventChainNode provideFeatureCourier(VideoCourierModule instance, EventChainNode courier,
                                                     FeatureContext.Builder coreModel) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureCourier(courier, coreModel));
  }

  @Override
  public EventChainNode get() {
    // courierProvider is resolved before coreModelProvider, so providers with side effects run in
    // that order.
    return provideFeatureCourier(module, courierProvider.get(), coreModelProvider.get());
  }
}
