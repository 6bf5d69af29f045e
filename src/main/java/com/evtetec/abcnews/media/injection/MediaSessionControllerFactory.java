/*
 * Produces a PlaybackCallback by handing a PlayerComponent and an EventChainNode, read from
 * providers at get() time, to MediaPlayerModule.provideMediaSession. The static provideController
 * performs the call and converts a null result into a NullPointerException.
 */
package com.evtetec.abcnews.media.injection;

import com.evtetec.courier.EventChainNode;

import com.evtetec.media.player.mediasession.PlaybackCallback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaSessionControllerFactory implements Factory<PlaybackCallback> {
  private final MediaPlayerModule module;

  private final Provider<PlayerComponent> playerComponentProvider;

  /**
   * Supplies the EventChainNode. Several factories in this package produce that type, and which
   * one fills this slot is decided where this factory is constructed.
   */
  private final Provider<EventChainNode> courierProvider;

  public MediaSessionControllerFactory(
      MediaPlayerModule module,
      Provider<PlayerComponent> playerComponentProvider,
      Provider<EventChainNode> courierProvider) {
    this.module = module;
    this.playerComponentProvider = playerComponentProvider;
    this.courierProvider = courierProvider;
  }

  @Override
  public PlaybackCallback get() {
    return provideController(module, playerComponentProvider.get(), courierProvider.get());
  }

  /** Proxies {@link MediaPlayerModule#provideMediaSession(PlayerComponent, EventChainNode)}. */
  public static PlaybackCallback provideController(
      MediaPlayerModule instance, PlayerComponent playerComponent, EventChainNode courier) {
    return Preconditions.checkNotNullFromProvides(instance.provideMediaSession(playerComponent, courier));
  }
}
