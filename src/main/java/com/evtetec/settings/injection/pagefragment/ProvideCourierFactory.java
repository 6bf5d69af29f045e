package com.evtetec.settings.injection.pagefragment;

import com.evtetec.courier.EventChainNode;
import com.evtetec.model.core.FeatureContext;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds an EventChainNode from a FeatureContext.Builder and an upstream EventChainNode through
 * PageFragmentCourierModule.createCourier.
 */
public final class ProvideCourierFactory implements Factory<EventChainNode> {
  private final PageFragmentCourierModule module;
  private final Provider<FeatureContext.Builder> modelConfigProvider;
  /**
   * This is the same type the factory produces. It must be bound to a different node, or get()
   * would call back into this factory without end.
   */
  private final Provider<EventChainNode> courierProvider;

  public ProvideCourierFactory(
      PageFragmentCourierModule module,
      Provider<FeatureContext.Builder> modelConfigProvider,
      Provider<EventChainNode> courierProvider) {
    this.module = module;
    this.modelConfigProvider = modelConfigProvider;
    this.courierProvider = courierProvider;
  }

  public static ProvideCourierFactory create(
      PageFragmentCourierModule module,
      Provider<FeatureContext.Builder> modelConfigProvider,
      Provider<EventChainNode> courierProvider) {
    return new ProvideCourierFactory(module, modelConfigProvider, courierProvider);
  }

  public static EventChainNode provideCourier(
      PageFragmentCourierModule module,
      FeatureContext.Builder modelConfig,
      EventChainNode courier) {
    return Preconditions.checkNotNullFromProvides(module.createCourier(modelConfig, courier));
  }

  @Override
  public EventChainNode get() {
    // Both providers are resolved on every call, the builder first and then the upstream node. The
    // module is called again each time.
    return provideCourier(module, modelConfigProvider.get(), courierProvider.get());
  }
}
