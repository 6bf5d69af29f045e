/*
 * Attaches a FeatureContext.Builder to an upstream EventChainNode via
 * VideoCourierModule.provideFeatureCourier, producing another EventChainNode for injection. The
 * static method makes the module call and the null check, and get() only feeds it freshly resolved
 * inputs. No result is kept between calls.
 */
package com.evtetec.media.video.injection;

import com.evtetec.courier.EventChainNode;
import com.evtetec.model.core.FeatureContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideCourierWithModelFactory implements Factory<EventChainNode> {
  private final VideoCourierModule module;

  /**
   * Same type as the output, so it must be bound to some other EventChainNode source, or get()
   * would recurse.
   */
  private final Provider<EventChainNode> courierProvider;

  /**
   * The module receives the builder object itself, not a built FeatureContext.
   */
  private final Provider<FeatureContext.Builder> featureContextBuilderProvider;

  public ProvideCourierWithModelFactory(VideoCourierModule module, Provider<EventChainNode> courierProvider, Provider<FeatureContext.Builder> featureContextBuilderProvider) {
    this.module = module;
    this.courierProvider = courierProvider;
    this.featureContextBuilderProvider = featureContextBuilderProvider;
  }

  public static ProvideCourierWithModelFactory create(VideoCourierModule module, Provider<EventChainNode> courierProvider, Provider<FeatureContext.Builder> featureContextBuilderProvider) {
    return new ProvideCourierWithModelFactory(module, courierProvider, featureContextBuilderProvider);
  }

  /**
   * courier comes before featureContextBuilder, matching the module. The two types differ, so swapping them
   * fails to compile.
   */
  public static EventChainNode provideFeatureCourier(VideoCourierModule instance, EventChainNode courier,
                                                     FeatureContext.Builder featureContextBuilder) {
    // Only the returned node is null-checked; a null courier or builder reaches the module
    // unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureCourier(courier, featureContextBuilder));
  }

  @Override
  public EventChainNode get() {
    // courierProvider is resolved before featureContextBuilderProvider, so providers with side effects run in
    // that order.
    return provideFeatureCourier(module, courierProvider.get(), featureContextBuilderProvider.get());
  }
}
