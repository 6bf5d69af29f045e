/*
 * Provides the MediaPlayerViewModel that
 * FullscreenVideoProgressModule.provideMediaPlayerServiceViewModel returns for the VideoActivity
 * supplied through videoProvider. This view model is the second input of MediaRepositoryProvider.
 */
package com.evtetec.abcnews.media.injection;

import com.evtetec.media.player.creation.repository.service.MediaPlayerViewModel;
import com.evtetec.media.video.VideoActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayerServiceProvider implements Factory<MediaPlayerViewModel> {
  private final FullscreenVideoProgressModule module;

  private final Provider<VideoActivity> videoProvider;

  public PlayerServiceProvider(FullscreenVideoProgressModule module, Provider<VideoActivity> videoProvider) {
    this.module = module;
    this.videoProvider = videoProvider;
  }

  public static PlayerServiceProvider create(FullscreenVideoProgressModule module, Provider<VideoActivity> videoProvider) {
      return new PlayerServiceProvider(module, videoProvider);
  }

  public static MediaPlayerViewModel proxyProvidePlayerService(FullscreenVideoProgressModule instance, VideoActivity videoActivity) {
    // A null view model throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMediaPlayerServiceViewModel(videoActivity));
  }

  @Override
  public MediaPlayerViewModel get() {
    // The activity is resolved on each call, and the result is not stored.
    return proxyProvidePlayerService(module, videoProvider.get());
  }
}
