/*
 * Exposes the PrePlayService held by ExtendedPlayerDependencies through getPrePlayService, and
 * fails with NullPointerException if that getter returns null.
 */
package com.evtetec.abcnews.extendedplayer.injection.compose;

import com.evtetec.media.playbacksession.preplay.service.PrePlayService;

public abstract class PreplayServiceProvider implements dagger.internal.Factory<PrePlayService> {
  public static PrePlayService providePreplayService(
      ExtendedPlayerDependencies extendedPlayerDependencies) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(extendedPlayerDependencies.getPrePlayService());
  }
}
