/*
 * Supplies a PlayerCommandRelay from MediaRelayModule: get() delegates to the static
 * provideCommonRelay, which calls the module and rejects a null result.
 */
package com.evtetec.abcnews.home;

import com.evtetec.media.common.relay.PlayerCommandRelay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonRelayFactory implements Factory<PlayerCommandRelay> {
  private final MediaRelayModule module;

  public CommonRelayFactory(MediaRelayModule module) {
    this.module = module;
  }

  public static CommonRelayFactory create(MediaRelayModule module) {
    return new CommonRelayFactory(module);
  }

  public static PlayerCommandRelay provideCommonRelay(MediaRelayModule module) {
    // module.provideMediaRelay() is the module's own method; MediaRelayFactory.provideMediaRelay
    // instead calls module.provideRelay() and yields a PlayerEventRelay.
    return Preconditions.checkNotNullFromProvides(module.provideMediaRelay());
  }

  @Override
  public PlayerCommandRelay get() {
    return provideCommonRelay(module);
  }
}
