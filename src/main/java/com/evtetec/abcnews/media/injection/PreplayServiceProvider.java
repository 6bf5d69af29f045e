/*
 * Returns the PrePlayService that MediaPlayerDependencies exposes through getPrePlayService; the
 * module is the only state held.
 */
package com.evtetec.abcnews.media.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.media.playbacksession.preplay.service.PrePlayService;

public final class PreplayServiceProvider implements Factory<PrePlayService> {
  private final MediaPlayerDependencies module;

  public PreplayServiceProvider(MediaPlayerDependencies module) {
    this.module = module;
  }

  public static PrePlayService proxyProvidePreplayService(MediaPlayerDependencies instance) {
    // A null service throws a NullPointerException from checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.getPrePlayService());
  }

  @Override
  public PrePlayService get() {
    return proxyProvidePreplayService(module);
  }
}
