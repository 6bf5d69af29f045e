/*
 * Exposes the ShieldService held by ExtendedPlayerDependencies through getShieldService; a
 * NullPointerException is thrown if that getter returns null.
 */
package com.evtetec.abcnews.extendedplayer.injection.compose;

import com.evtetec.media.playbacksession.shield.service.ShieldService;

public abstract class ShieldServiceProvider implements dagger.internal.Factory<ShieldService> {
  public static ShieldService provideShieldService(
      ExtendedPlayerDependencies extendedPlayerDependencies) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(extendedPlayerDependencies.getShieldService());
  }
}
