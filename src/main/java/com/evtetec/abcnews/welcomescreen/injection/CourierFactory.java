/*
 * Exposes the EventChainNode held by WelcomeScreenDependencies by calling getParentCourier on
 * every request. The static provideCourier does the work and throws NullPointerException when the
 * dependencies return null, so consumers never receive a null node.
 */
package com.evtetec.abcnews.welcomescreen.injection;

import com.evtetec.courier.EventChainNode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourierFactory implements Factory<EventChainNode> {
  private final WelcomeScreenDependencies module;

  public CourierFactory(WelcomeScreenDependencies module) {
    this.module = module;
  }

  public static CourierFactory create(WelcomeScreenDependencies module) {
    return new CourierFactory(module);
  }

  public static EventChainNode provideCourier(WelcomeScreenDependencies module) {
    return Preconditions.checkNotNullFromProvides(module.getParentCourier());
  }

  @Override
  public EventChainNode get() {
    return provideCourier(module);
  }
}
