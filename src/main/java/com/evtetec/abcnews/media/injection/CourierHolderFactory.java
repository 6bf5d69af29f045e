/*
 * Hands out the EventChainNode already held by a MediaPlayerDependencies object by calling its
 * getCourier on every get(); a null answer becomes a NullPointerException.
 */
package com.evtetec.abcnews.media.injection;

import com.evtetec.courier.EventChainNode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourierHolderFactory implements Factory<EventChainNode> {
  private final MediaPlayerDependencies dependencies;

  /**
   * The constructor does not check dependencies for null; a null one fails only when get() is
   * first called.
   */
  public CourierHolderFactory(MediaPlayerDependencies dependencies) {
    this.dependencies = dependencies;
  }

  @Override
  public EventChainNode get() {
    return provideCourier(dependencies);
  }

  /** Proxies {@link MediaPlayerDependencies#getCourier()}. */
  public static EventChainNode provideCourier(MediaPlayerDependencies instance) {
    return Preconditions.checkNotNullFromProvides(instance.getCourier());
  }
}
