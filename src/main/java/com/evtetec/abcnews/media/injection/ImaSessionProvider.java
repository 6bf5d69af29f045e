/*
 * Supplies the ImaPlaybackSessionProvider made by
 * MediaPlayerModule2.createImaPlaybackSessionFactory, which takes no inputs, so get() only
 * forwards the held module to the static provideImaSession.
 */
package com.evtetec.abcnews.media.injection;

import com.evtetec.media.playbacksession.ima.ImaPlaybackSessionProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImaSessionProvider implements Factory<ImaPlaybackSessionProvider> {
  private final MediaPlayerModule2 module;

  public ImaSessionProvider(MediaPlayerModule2 module) {
    this.module = module;
  }

  public static ImaSessionProvider create(MediaPlayerModule2 module) {
    return new ImaSessionProvider(module);
  }

  public static ImaPlaybackSessionProvider provideImaSession(MediaPlayerModule2 module) {
    // The module is called again on every get(), and a null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.createImaPlaybackSessionFactory());
  }

  @Override
  public ImaPlaybackSessionProvider get() {
    return provideImaSession(module);
  }
}
