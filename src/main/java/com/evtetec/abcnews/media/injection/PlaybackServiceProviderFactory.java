/*
 * Obtains a MediaPlayerViewModel by passing a VideoActivity, read from its provider at get() time,
 * to FullscreenVideoPlayerModule.provideMediaPlayerServiceViewModel; a null result is turned into
 * a NullPointerException. PlaybackServiceFactory takes this type as its second input.
 */
package com.evtetec.abcnews.media.injection;

import com.evtetec.media.player.creation.repository.service.MediaPlayerViewModel;

import com.evtetec.media.video.VideoActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlaybackServiceProviderFactory implements Factory<MediaPlayerViewModel> {
  private final FullscreenVideoPlayerModule module;

  /**
   * Despite its name, this provides a VideoActivity.
   */
  private final Provider<VideoActivity> fragmentProvider;

  public PlaybackServiceProviderFactory(
      FullscreenVideoPlayerModule module,
      Provider<VideoActivity> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public MediaPlayerViewModel get() {
    // No instance is kept, so each get() reads the activity and calls the module again.
    return provideService(module, fragmentProvider.get());
  }

  public static PlaybackServiceProviderFactory create(
      FullscreenVideoPlayerModule module,
      Provider<VideoActivity> fragmentProvider) {
    return new PlaybackServiceProviderFactory(module, fragmentProvider);
  }

  /** Proxies {@link FullscreenVideoPlayerModule#provideMediaPlayerServiceViewModel(VideoActivity)}. */
  public static MediaPlayerViewModel provideService(
      FullscreenVideoPlayerModule instance, VideoActivity fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideMediaPlayerServiceViewModel(fragment));
  }
}
