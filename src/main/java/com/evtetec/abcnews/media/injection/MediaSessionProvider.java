/*
 * Yields a ContentIntentProvider from MediaPlayerModule.provideMediaSessionCallback, given the
 * Application. Only the static provideMediaSession does any work, because the instance get()
 * always throws.
 */
package com.evtetec.abcnews.media.injection;

import android.app.Application;

import com.evtetec.media.player.mediasession.ContentIntentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaSessionProvider implements Factory<ContentIntentProvider> {
  public static ContentIntentProvider provideMediaSession(MediaPlayerModule module,
      Application application) {
    return Preconditions.checkNotNullFromProvides(module.provideMediaSessionCallback(application));
  }

  // Only the static provider method is used.
  @Override
  public ContentIntentProvider get() {
    throw new UnsupportedOperationException();
  }
}
