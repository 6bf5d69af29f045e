/*
 * Assembles the PlayerRepositoryImpl from a MediaSessionPlayerFactory, a MediaPlayerViewModel and
 * a ProgressCache, passed to FullscreenVideoProgressModule.provideMediaPlayerRepository. The first
 * two inputs are the types that MediaSessionControllerProvider and PlayerServiceProvider return in
 * this package.
 */
package com.evtetec.abcnews.media.injection;

import com.evtetec.media.common.progress.ProgressCache;
import com.evtetec.media.player.creation.repository.PlayerRepositoryImpl;
import com.evtetec.media.player.creation.repository.service.MediaPlayerViewModel;
import com.evtetec.media.player.mediasession.MediaSessionPlayerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaRepositoryProvider implements Factory<PlayerRepositoryImpl> {
  private final FullscreenVideoProgressModule module;

  /**
   * Yields the session factory type that MediaSessionControllerProvider builds from a
   * PlayerComponent and a MediaSessionCompat.
   */
  private final Provider<MediaSessionPlayerFactory> mediaSessionProvider;

  private final Provider<MediaPlayerViewModel> serviceProvider;

  private final Provider<ProgressCache> progressProvider;

  public MediaRepositoryProvider(FullscreenVideoProgressModule module, Provider<MediaSessionPlayerFactory> mediaSessionProvider, Provider<MediaPlayerViewModel> serviceProvider, Provider<ProgressCache> progressProvider) {
    this.module = module;
    this.mediaSessionProvider = mediaSessionProvider;
    this.serviceProvider = serviceProvider;
    this.progressProvider = progressProvider;
  }

  public static MediaRepositoryProvider create(FullscreenVideoProgressModule module, Provider<MediaSessionPlayerFactory> mediaSessionProvider, Provider<MediaPlayerViewModel> serviceProvider, Provider<ProgressCache> progressProvider) {
      return new MediaRepositoryProvider(module, mediaSessionProvider, serviceProvider, progressProvider);
  }

  /**
   * Arguments reach the module in the order session, service, progress. A null repository raises a
   * NullPointerException.
   */
  public static PlayerRepositoryImpl proxyProvideMediaRepository(FullscreenVideoProgressModule instance, MediaSessionPlayerFactory session, MediaPlayerViewModel service, ProgressCache progressRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideMediaPlayerRepository(session, service, progressRepository));
  }

  @Override
  public PlayerRepositoryImpl get() {
    // Java evaluates these get() calls left to right, so the session factory is resolved before
    // the view model and the progress cache. Each call builds a new repository through the module.
    return proxyProvideMediaRepository(module, mediaSessionProvider.get(), serviceProvider.get(), progressProvider.get());
  }
}
