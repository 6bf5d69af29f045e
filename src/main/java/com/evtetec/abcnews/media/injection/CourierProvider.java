/*
 * Produces the media player's EventChainNode from a preceding EventChainNode and a PlayerComponent
 * through MediaPlayerModule.provideMediaPlayerCourier. Callers must use the static provideCourier,
 * because get() always throws.
 */
package com.evtetec.abcnews.media.injection;

import com.evtetec.courier.EventChainNode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourierProvider implements Factory<EventChainNode> {
  public static EventChainNode provideCourier(MediaPlayerModule module,
      EventChainNode lastTrackerEventChainNode, PlayerComponent playerComponent) {
    return Preconditions.checkNotNullFromProvides(module.provideMediaPlayerCourier(lastTrackerEventChainNode, playerComponent));
  }

  // Only the static provider method is used.
  @Override
  public EventChainNode get() {
    throw new UnsupportedOperationException();
  }
}
