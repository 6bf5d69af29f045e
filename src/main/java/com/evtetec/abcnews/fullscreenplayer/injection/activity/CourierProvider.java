/*
 * Exposes the EventChainNode held by ActivityDependencies as a Dagger binding; get() asks the
 * module again on every call instead of keeping the result.
 */
package com.evtetec.abcnews.fullscreenplayer.injection.activity;

import com.evtetec.courier.EventChainNode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourierProvider implements Factory<EventChainNode> {
  private final ActivityDependencies module;

  public CourierProvider(ActivityDependencies module) {
    this.module = module;
  }

  public static CourierProvider create(ActivityDependencies module) {
    return new CourierProvider(module);
  }

  public static EventChainNode provideCourier(ActivityDependencies instance) {
    // If getCourier() returns null, the call throws NullPointerException instead of injecting
    // null.
    return Preconditions.checkNotNullFromProvides(instance.getCourier());
  }

  @Override
  public EventChainNode get() {
    return provideCourier(module);
  }
}
