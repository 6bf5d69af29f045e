/*
 * Builds a MediaPlayerLoader for dependency injection by asking the module to combine a
 * MediaBrowserConnector and a PlayerInstanceHolder. get reads both providers afresh on each call
 * and delegates to the static provideMediaSessionManager, which callers can also use directly with
 * ready-made arguments.
 */
package com.evtetec.media.player.mediasession.injection;

import com.evtetec.media.player.mediasession.MediaBrowserConnector;
import com.evtetec.media.player.mediasession.MediaPlayerLoader;
import com.evtetec.media.player.mediasession.PlayerInstanceHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the {@link MediaPlayerLoader} instance.
 */
public final class MediaSessionManagerProvider implements Factory<MediaPlayerLoader> {
  /**
   * The module is held as one fixed instance, while the two dependencies are looked up through
   * providers.
   */
  private final MediaSessionModule module;

  private final Provider<MediaBrowserConnector> sessionConnectorProvider;

  private final Provider<PlayerInstanceHolder> sessionHolderProvider;

  public MediaSessionManagerProvider(MediaSessionModule module,
      Provider<MediaBrowserConnector> sessionConnectorProvider,
      Provider<PlayerInstanceHolder> sessionHolderProvider) {
    this.module = module;
    this.sessionConnectorProvider = sessionConnectorProvider;
    this.sessionHolderProvider = sessionHolderProvider;
  }

  @Override
  public MediaPlayerLoader get() {
    // Nothing is cached here, so whether repeated calls share a loader depends on the module and
    // the providers.
    return provideMediaSessionManager(module, sessionConnectorProvider.get(), sessionHolderProvider.get());
  }

  public static MediaSessionManagerProvider create(MediaSessionModule module,
      Provider<MediaBrowserConnector> sessionConnectorProvider,
      Provider<PlayerInstanceHolder> sessionHolderProvider) {
    return new MediaSessionManagerProvider(module, sessionConnectorProvider, sessionHolderProvider);
  }

  public static MediaPlayerLoader provideMediaSessionManager(MediaSessionModule module,
      MediaBrowserConnector sessionConnector, PlayerInstanceHolder sessionHolder) {
    // checkNotNullFromProvides returns the module's result unchanged, or throws
    // NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(module.createMediaPlayerLoader(sessionConnector, sessionHolder));
  }
}
