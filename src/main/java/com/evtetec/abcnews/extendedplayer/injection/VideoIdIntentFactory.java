package com.evtetec.abcnews.extendedplayer.injection;

import com.evtetec.abcnews.extendedplayer.viewmodel.PlayerIntent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a PlayerIntent from the String that videoIdProvider supplies, read again on each get().
 */
public final class VideoIdIntentFactory implements Factory<PlayerIntent> {
  private final ExtendedPlayerModule module;

  private final Provider<String> videoIdProvider;

  public VideoIdIntentFactory(ExtendedPlayerModule module, Provider<String> videoIdProvider) {
    this.module = module;
    this.videoIdProvider = videoIdProvider;
  }

  public static VideoIdIntentFactory create(ExtendedPlayerModule module, Provider<String> videoIdProvider) {
    return new VideoIdIntentFactory(module, videoIdProvider);
  }

  /**
   * The static form lets callers pass a video id directly. A null result still throws
   * NullPointerException.
   */
  public static PlayerIntent provideVideoIdIntent(ExtendedPlayerModule module, String videoId) {
    return Preconditions.checkNotNullFromProvides(module.videoIdIntent(videoId));
  }

  @Override
  public PlayerIntent get() {
    return provideVideoIdIntent(module, videoIdProvider.get());
  }
}
