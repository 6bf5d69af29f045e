/*
 * Exposes the EventChainNode held by FullscreenDependencies as an injectable value. get() calls
 * the static provideCourier with the stored dependencies, which returns getCourier() or throws
 * NullPointerException if that is null. Nothing is cached, so each get() asks the dependencies
 * again.
 */
package com.evtetec.media.audio.fullscreen.injection;

import com.evtetec.courier.EventChainNode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideCourierFactory implements Factory<EventChainNode> {
  private final FullscreenDependencies component;

  public ProvideCourierFactory(FullscreenDependencies component) {
    this.component = component;
  }

  public static ProvideCourierFactory create(FullscreenDependencies component) {
    return new ProvideCourierFactory(component);
  }

  public static EventChainNode provideCourier(FullscreenDependencies instance) {
    return Preconditions.checkNotNullFromProvides(instance.getCourier());
  }

  @Override
  public EventChainNode get() {
    return provideCourier(component);
  }
}
