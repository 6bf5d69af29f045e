/*
 * Builds a PlayerRepositoryImpl by passing a MediaSessionPlayerFactory and a MediaPlayerViewModel
 * to FullscreenVideoPlayerModule.provideMediaPlayerRepository. MediaSessionProviderFactory and
 * PlaybackServiceProviderFactory in this package produce outputs matching these two inputs. The
 * static provideService makes the call and throws a NullPointerException on a null result.
 */
package com.evtetec.abcnews.media.injection;

import com.evtetec.media.player.creation.repository.PlayerRepositoryImpl;
import com.evtetec.media.player.creation.repository.service.MediaPlayerViewModel;
import com.evtetec.media.player.mediasession.MediaSessionPlayerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlaybackServiceFactory implements Factory<PlayerRepositoryImpl> {
  private final FullscreenVideoPlayerModule module;

  /**
   * Supplies the MediaSessionPlayerFactory, the first module argument.
   */
  private final Provider<MediaSessionPlayerFactory> sessionProvider;

  /**
   * Despite its name, this supplies a MediaPlayerViewModel, the second module argument.
   */
  private final Provider<MediaPlayerViewModel> serviceProvider;

  public PlaybackServiceFactory(
      FullscreenVideoPlayerModule module,
      Provider<MediaSessionPlayerFactory> sessionProvider,
      Provider<MediaPlayerViewModel> serviceProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PlayerRepositoryImpl get() {
    // The session input is resolved before the view model, so an exception from the first provider
    // means the second is never asked.
    return provideService(module, sessionProvider.get(), serviceProvider.get());
  }

  public static PlaybackServiceFactory create(
      FullscreenVideoPlayerModule module,
      Provider<MediaSessionPlayerFactory> sessionProvider,
      Provider<MediaPlayerViewModel> serviceProvider) {
    return new PlaybackServiceFactory(module, sessionProvider, serviceProvider);
  }

  /** Proxies {@link FullscreenVideoPlayerModule#provideMediaPlayerRepository(MediaSessionPlayerFactory, MediaPlayerViewModel)}. */
  public static PlayerRepositoryImpl provideService(
      FullscreenVideoPlayerModule instance,
      MediaSessionPlayerFactory session,
      MediaPlayerViewModel service) {
    return Preconditions.checkNotNullFromProvides(instance.provideMediaPlayerRepository(session, service));
  }
}
