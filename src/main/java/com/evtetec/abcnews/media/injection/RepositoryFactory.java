/*
 * Gives out a MediaPlayerFactory from MediaPlayerModule.provideMediaPlayerRepository, fed with a
 * PlayerComponent read from its provider at get() time. PlayerRepositoryFactory produces the same
 * type through MediaPlayerModule2, with six inputs instead of one.
 */
package com.evtetec.abcnews.media.injection;

import com.evtetec.media.player.creation.repository.MediaPlayerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryFactory implements Factory<MediaPlayerFactory> {
  private final MediaPlayerModule module;

  private final Provider<PlayerComponent> playerComponentProvider;

  public RepositoryFactory(MediaPlayerModule module, Provider<PlayerComponent> playerComponentProvider) {
    this.module = module;
    this.playerComponentProvider = playerComponentProvider;
  }

  @Override
  public MediaPlayerFactory get() {
    // Each call reads the PlayerComponent and runs the module again; a null result raises a
    // NullPointerException.
    return provideRepository(module, playerComponentProvider.get());
  }

  /** Proxies {@link MediaPlayerModule#provideMediaPlayerRepository(PlayerComponent)}. */
  public static MediaPlayerFactory provideRepository(MediaPlayerModule instance, PlayerComponent playerComponent) {
    return Preconditions.checkNotNullFromProvides(instance.provideMediaPlayerRepository(playerComponent));
  }
}
