/*
 * Exposes the PlayerCommandRelay that LayoutRelayFactory.createCommonRelay returns, with a null
 * result rejected. No providers are involved.
 */
package com.evtetec.abcnews.layout;

import com.evtetec.media.common.relay.PlayerCommandRelay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaRelayFactory implements Factory<PlayerCommandRelay> {
  private final LayoutRelayFactory module;

  public MediaRelayFactory(LayoutRelayFactory module) {
    this.module = module;
  }

  public static MediaRelayFactory create(LayoutRelayFactory module) {
    return new MediaRelayFactory(module);
  }

  public static PlayerCommandRelay provideMediaRelay(LayoutRelayFactory instance) {
    // Whether repeated calls share one relay depends on createCommonRelay; this class keeps no
    // instance.
    return Preconditions.checkNotNullFromProvides(instance.createCommonRelay());
  }

  @Override
  public PlayerCommandRelay get() {
    return provideMediaRelay(module);
  }
}
