package com.evtetec.abcnews.extendedplayer.injection;

import com.evtetec.abcnews.extendedplayer.viewmodel.PlayerIntent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a PlayerIntent from the String that nameProvider supplies, read again on each get().
 */
public final class VideoIdIntentFactory implements Factory<PlayerIntent> {
  private final ExtendedPlayerModule module;

  private final Provider<String> nameProvider;

  public VideoIdIntentFactory(ExtendedPlayerModule module, Provider<String> nameProvider) {
    this.module = module;
    this.nameProvider = nameProvider;
  }

  public static VideoIdIntentFactory create(ExtendedPlayerModule module, Provider<String> nameProvider) {
    return new VideoIdIntentFactory(module, nameProvider);
  }

  /**
   * The static form lets callers pass a name directly. A null result still throws
   * NullPointerException.
   */
  public static PlayerIntent provideVideoIdIntent(ExtendedPlayerModule module, String name) {
    return Preconditions.checkNotNullFromProvides(module.videoIdIntent(name));
  }

  @Override
  public PlayerIntent get() {
    return provideVideoIdIntent(module, nameProvider.get());
  }
}
