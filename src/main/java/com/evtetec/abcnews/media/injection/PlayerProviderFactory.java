package com.evtetec.abcnews.media.injection;

import com.evtetec.abcnews.application.injection.NavigationSubcomponent;

import com.evtetec.media.video.VideoActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a NavigationSubcomponent from FullscreenVideoPlayerModule, built from a
 * NavigationSubcomponent.Builder and the current VideoActivity.
 */
public final class PlayerProviderFactory implements Factory<NavigationSubcomponent> {
  private final FullscreenVideoPlayerModule module;

  private final Provider<NavigationSubcomponent.Builder> playerFactoryProvider;

  private final Provider<VideoActivity> mediaItemProvider;

  public PlayerProviderFactory(
      FullscreenVideoPlayerModule module,
      Provider<NavigationSubcomponent.Builder> playerFactoryProvider,
      Provider<VideoActivity> mediaItemProvider) {
    this.module = module;
    this.playerFactoryProvider = playerFactoryProvider;
    this.mediaItemProvider = mediaItemProvider;
  }

  /**
   * Each call resolves both providers again and builds a new result. Nothing is cached here, so
   * any reuse must come from whatever wraps this factory.
   */
  @Override
  public NavigationSubcomponent get() {
    return providePlayer(module, playerFactoryProvider.get(), mediaItemProvider.get());
  }

  public static PlayerProviderFactory create(
      FullscreenVideoPlayerModule module,
      Provider<NavigationSubcomponent.Builder> playerFactoryProvider,
      Provider<VideoActivity> mediaItemProvider) {
    return new PlayerProviderFactory(module, playerFactoryProvider, mediaItemProvider);
  }

  /** Proxies {@link FullscreenVideoPlayerModule#createNavigatorSubcomponent(NavigationSubcomponent.Builder, VideoActivity)}. */
  public static NavigationSubcomponent providePlayer(
      FullscreenVideoPlayerModule instance, NavigationSubcomponent.Builder playerFactory, VideoActivity mediaItem) {
    // Throws NullPointerException if the module returns null, so callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.createNavigatorSubcomponent(playerFactory, mediaItem));
  }
}
