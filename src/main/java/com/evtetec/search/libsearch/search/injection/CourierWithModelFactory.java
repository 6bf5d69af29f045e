/*
 * Produces an EventChainNode from two inputs, an existing EventChainNode and a FeatureContext, by
 * passing both to SearchModule.createCourier. get() resolves the courier provider before the
 * context provider, because Java evaluates arguments left to right; if the first one throws, the
 * second is never resolved. The result is checked for null before it is returned.
 */
package com.evtetec.search.libsearch.search.injection;

import com.evtetec.courier.EventChainNode;
import com.evtetec.model.core.FeatureContext;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CourierWithModelFactory implements Factory<EventChainNode> {
  private final SearchModule module;

  /**
   * The value this provides is the input node; the factory's own output is the node that
   * createCourier derives from it, which is why both share the EventChainNode type.
   */
  private final Provider<EventChainNode> courier;

  private final Provider<FeatureContext> featureContext;

  public CourierWithModelFactory(SearchModule module, Provider<EventChainNode> courier,
      Provider<FeatureContext> featureContext) {
    this.module = module;
    this.courier = courier;
    this.featureContext = featureContext;
  }

  @Override
  public EventChainNode get() {
    return provideCourierWithModel(module, courier.get(), featureContext.get());
  }

  public static CourierWithModelFactory create(SearchModule module, Provider<EventChainNode> courier,
      Provider<FeatureContext> featureContext) {
    return new CourierWithModelFactory(module, courier, featureContext);
  }

  public static EventChainNode provideCourierWithModel(SearchModule instance,
      EventChainNode courier, FeatureContext featureContext) {
    return Preconditions.checkNotNullFromProvides(instance.createCourier(courier, featureContext));
  }
}
