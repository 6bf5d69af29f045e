/*
 * Exposes the PlayerEventRelay that LayoutRelayFactory.createSharedRelay returns, rejecting null.
 * No other dependencies are needed.
 */
package com.evtetec.abcnews.layout;

import com.evtetec.media.common.relay.PlayerEventRelay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecondaryRelayFactory implements Factory<PlayerEventRelay> {
  private final LayoutRelayFactory module;

  public SecondaryRelayFactory(LayoutRelayFactory module) {
    this.module = module;
  }

  public static SecondaryRelayFactory create(LayoutRelayFactory module) {
    return new SecondaryRelayFactory(module);
  }

  public static PlayerEventRelay provideSecondaryRelay(LayoutRelayFactory instance) {
    // Each call reaches createSharedRelay again; any sharing of one relay across callers has to
    // come from the module.
    return Preconditions.checkNotNullFromProvides(instance.createSharedRelay());
  }

  @Override
  public PlayerEventRelay get() {
    return provideSecondaryRelay(module);
  }
}
