/*
 * Provides a MediaSessionStateStream from AppModule.provideMediaSessionHolder, a module method
 * with no inputs, and refuses a null result.
 */
package com.evtetec.abcnews.application.injection;

import com.evtetec.abcnews.media.player.mediasession.MediaSessionStateStream;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaSessionFactory2 implements Factory<MediaSessionStateStream> {
  private final AppModule module;

  public MediaSessionFactory2(AppModule module) {
    this.module = module;
  }

  public static MediaSessionFactory2 create(AppModule module) {
    return new MediaSessionFactory2(module);
  }

  /**
   * Throws NullPointerException on null; no caching is added, so repeated calls reach the module
   * each time.
   */
  public static MediaSessionStateStream proxyProvideMediaSessionStateStream(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMediaSessionHolder());
  }

  @Override
  public MediaSessionStateStream get() {
    return proxyProvideMediaSessionStateStream(module);
  }
}
