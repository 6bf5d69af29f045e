/*
 * Builds a MediaSessionPlayerFactory by passing a PlayerComponent and a MediaSessionCompat to
 * FullscreenVideoPlayerModule.provideMediaSessionManager. Both inputs come from providers, read in
 * that order inside get(); MediaSessionCompatFactory and the PlayerComponent factories in this
 * package produce matching types. PlaybackServiceFactory takes the result type as its first input.
 */
package com.evtetec.abcnews.media.injection;

import android.support.v4.media.session.MediaSessionCompat;

import com.evtetec.media.player.mediasession.MediaSessionPlayerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaSessionProviderFactory implements Factory<MediaSessionPlayerFactory> {
  private final FullscreenVideoPlayerModule module;

  /**
   * Despite its name, this supplies a PlayerComponent, the first module argument.
   */
  private final Provider<PlayerComponent> mediaPlayerSubcomponentProvider;

  private final Provider<MediaSessionCompat> mediaSessionProvider;

  public MediaSessionProviderFactory(
      FullscreenVideoPlayerModule module,
      Provider<PlayerComponent> mediaPlayerSubcomponentProvider,
      Provider<MediaSessionCompat> mediaSessionProvider) {
    this.module = module;
    this.mediaPlayerSubcomponentProvider = mediaPlayerSubcomponentProvider;
    this.mediaSessionProvider = mediaSessionProvider;
  }

  @Override
  public MediaSessionPlayerFactory get() {
    // If the PlayerComponent provider throws, get() stops before any MediaSessionCompat is
    // requested.
    return provideMediaSessionController(module, mediaPlayerSubcomponentProvider.get(), mediaSessionProvider.get());
  }

  public static MediaSessionProviderFactory create(
      FullscreenVideoPlayerModule module,
      Provider<PlayerComponent> mediaPlayerSubcomponentProvider,
      Provider<MediaSessionCompat> mediaSessionProvider) {
    return new MediaSessionProviderFactory(module, mediaPlayerSubcomponentProvider, mediaSessionProvider);
  }

  /** Proxies {@link FullscreenVideoPlayerModule#provideMediaSessionManager(PlayerComponent, MediaSessionCompat)}. */
  public static MediaSessionPlayerFactory provideMediaSessionController(
      FullscreenVideoPlayerModule instance,
      PlayerComponent mediaPlayerSubcomponent,
      MediaSessionCompat mediaSession) {
    return Preconditions.checkNotNullFromProvides(instance.provideMediaSessionManager(mediaPlayerSubcomponent, mediaSession));
  }
}
