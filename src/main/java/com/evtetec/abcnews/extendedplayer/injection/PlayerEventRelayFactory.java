/*
 * Supplies the PlayerEventRelay returned by the relay module's provideMediaEventRelay, with no
 * inputs of its own. SingleFactory and ViewModelSingleFactory take this type, and a null from the
 * module becomes a NullPointerException.
 */
package com.evtetec.abcnews.extendedplayer.injection;

import com.evtetec.media.common.relay.PlayerEventRelay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerEventRelayFactory implements Factory<PlayerEventRelay> {
  private final RelayModule module;

  public PlayerEventRelayFactory(RelayModule module) {
    this.module = module;
  }

  public static PlayerEventRelayFactory create(RelayModule module) {
    return new PlayerEventRelayFactory(module);
  }

  public static PlayerEventRelay providePlayerEventRelay(RelayModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideMediaEventRelay());
  }

  @Override
  public PlayerEventRelay get() {
    return providePlayerEventRelay(module);
  }
}
