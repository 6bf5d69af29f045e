/*
 * Creates the MediaSessionPlayerFactory by combining a PlayerComponent with a MediaSessionCompat
 * through FullscreenVideoProgressModule.provideMediaSessionManager. Its two inputs match the
 * outputs of PlayerProvider and MediaSessionProvider2. Its own output is the first argument that
 * MediaRepositoryProvider takes.
 */
package com.evtetec.abcnews.media.injection;

import android.support.v4.media.session.MediaSessionCompat;

import com.evtetec.media.player.mediasession.MediaSessionPlayerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaSessionControllerProvider implements Factory<MediaSessionPlayerFactory> {
  private final FullscreenVideoProgressModule module;

  private final Provider<PlayerComponent> playerProvider;

  private final Provider<MediaSessionCompat> mediaSessionProvider;

  public MediaSessionControllerProvider(FullscreenVideoProgressModule module, Provider<PlayerComponent> playerProvider, Provider<MediaSessionCompat> mediaSessionProvider) {
    this.module = module;
    this.playerProvider = playerProvider;
    this.mediaSessionProvider = mediaSessionProvider;
  }

  public static MediaSessionControllerProvider create(FullscreenVideoProgressModule module, Provider<PlayerComponent> playerProvider, Provider<MediaSessionCompat> mediaSessionProvider) {
      return new MediaSessionControllerProvider(module, playerProvider, mediaSessionProvider);
  }

  public static MediaSessionPlayerFactory proxyProvideMediaSessionController(FullscreenVideoProgressModule instance, PlayerComponent player, MediaSessionCompat session) {
    // A null result from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMediaSessionManager(player, session));
  }

  @Override
  public MediaSessionPlayerFactory get() {
    // Arguments are evaluated left to right, so the player component is obtained before the
    // session. No instance is kept between calls.
    return proxyProvideMediaSessionController(module, playerProvider.get(), mediaSessionProvider.get());
  }
}
