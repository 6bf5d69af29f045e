/*
 * Supplies a PlayerEventRelay by calling MediaRelayModule.provideRelay() on each get(), and
 * rejects a null result.
 */
package com.evtetec.abcnews.home;

import com.evtetec.media.common.relay.PlayerEventRelay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaRelayFactory implements Factory<PlayerEventRelay> {
  private final MediaRelayModule module;

  public MediaRelayFactory(MediaRelayModule module) {
    this.module = module;
  }

  public static MediaRelayFactory create(MediaRelayModule module) {
    return new MediaRelayFactory(module);
  }

  public static PlayerEventRelay provideMediaRelay(MediaRelayModule module) {
    // Despite its name, this static method calls module.provideRelay(); it is CommonRelayFactory
    // that calls module.provideMediaRelay().
    return Preconditions.checkNotNullFromProvides(module.provideRelay());
  }

  @Override
  public PlayerEventRelay get() {
    return provideMediaRelay(module);
  }
}
