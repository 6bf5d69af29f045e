/*
 * Exposes the EventChainNode that SearchDependencies returns from getCourier, fetching it again on
 * every get() call.
 */
package com.evtetec.search.libsearch.search.injection;

import com.evtetec.courier.EventChainNode;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourierFactory implements Factory<EventChainNode> {
  private final SearchDependencies module;

  public CourierFactory(SearchDependencies module) {
    this.module = module;
  }

  @Override
  public EventChainNode get() {
    return provideCourier(module);
  }

  public static CourierFactory create(SearchDependencies module) {
    return new CourierFactory(module);
  }

  public static EventChainNode provideCourier(SearchDependencies instance) {
    // If SearchDependencies returns a null courier, checkNotNullFromProvides throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.getCourier());
  }
}
