/*
 * Builds a MediaBrowserConnector by passing the Application from its provider to the module's
 * createMediaPlaybackServiceConnector. get delegates to the static provideMediaSession, which
 * callers can also invoke when they already hold an Application.
 */
package com.evtetec.media.player.mediasession.injection;

import android.app.Application;

import com.evtetec.media.player.mediasession.MediaBrowserConnector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides an instance of {@link MediaBrowserConnector}.
 */
public final class MediaSessionProvider implements Factory<MediaBrowserConnector> {
  private final MediaSessionModule module;

  private final Provider<Application> appProvider;

  public MediaSessionProvider(MediaSessionModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public MediaBrowserConnector get() {
    // The Application is fetched again on every call to get.
    return provideMediaSession(module, appProvider.get());
  }

  public static MediaSessionProvider create(MediaSessionModule module,
      Provider<Application> appProvider) {
    return new MediaSessionProvider(module, appProvider);
  }

  public static MediaBrowserConnector provideMediaSession(MediaSessionModule module, Application app) {
    // A null result from the module becomes a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(module.createMediaPlaybackServiceConnector(app));
  }
}
