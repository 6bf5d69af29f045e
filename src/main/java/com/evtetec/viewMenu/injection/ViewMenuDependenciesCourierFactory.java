/*
 * Exposes the EventChainNode returned by getCourier on a ViewMenuDependencies instance. That
 * instance is captured once at construction rather than taken from a Provider, so every get() asks
 * the same object.
 */
package com.evtetec.viewMenu.injection;

import com.evtetec.courier.EventChainNode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewMenuDependenciesCourierFactory implements Factory<EventChainNode> {
  private final ViewMenuDependencies dependencies;

  public ViewMenuDependenciesCourierFactory(ViewMenuDependencies dependencies) {
    this.dependencies = dependencies;
  }

  @Override
  public EventChainNode get() {
    return provideInstance(dependencies);
  }

  public static EventChainNode provideInstance(ViewMenuDependencies dependencies) {
    // A null courier from the dependencies throws NullPointerException here rather than reaching
    // consumers.
    return Preconditions.checkNotNullFromProvides(dependencies.getCourier());
  }

  public static ViewMenuDependenciesCourierFactory create(ViewMenuDependencies dependencies) {
    return new ViewMenuDependenciesCourierFactory(dependencies);
  }
}
