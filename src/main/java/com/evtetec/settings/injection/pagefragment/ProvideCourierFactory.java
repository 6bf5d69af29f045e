/*
 * Builds an EventChainNode by passing a FeatureContext.Builder and another EventChainNode to
 * PageFragmentCourierModule.createCourier. get() resolves both providers and routes them through
 * the static provideCourier, which can also be called directly by code that already holds both
 * values.
 */
package com.evtetec.settings.injection.pagefragment;

import com.evtetec.courier.EventChainNode;
import com.evtetec.model.core.FeatureContext;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideCourierFactory implements Factory<EventChainNode> {
  private final PageFragmentCourierModule module;
  private final Provider<FeatureContext.Builder> featureContextBuilderProvider;
  private final Provider<EventChainNode> courierProvider;

  public ProvideCourierFactory(
      PageFragmentCourierModule module,
      Provider<FeatureContext.Builder> featureContextBuilderProvider,
      Provider<EventChainNode> courierProvider) {
    this.module = module;
    this.featureContextBuilderProvider = featureContextBuilderProvider;
    this.courierProvider = courierProvider;
  }

  public static ProvideCourierFactory create(
      PageFragmentCourierModule module,
      Provider<FeatureContext.Builder> featureContextBuilderProvider,
      Provider<EventChainNode> courierProvider) {
    return new ProvideCourierFactory(module, featureContextBuilderProvider, courierProvider);
  }

  public static EventChainNode provideCourier(
      PageFragmentCourierModule module,
      FeatureContext.Builder featureContextBuilder,
      EventChainNode courier) {
    // A null from createCourier is rejected here with a NullPointerException, so no null courier
    // is handed to anything that depends on it.
    return Preconditions.checkNotNullFromProvides(module.createCourier(featureContextBuilder, courier));
  }

  @Override
  public EventChainNode get() {
    // Java evaluates arguments left to right, so the builder provider is asked before the courier
    // provider. Both are asked again on every get().
    return provideCourier(module, featureContextBuilderProvider.get(), courierProvider.get());
  }
}
