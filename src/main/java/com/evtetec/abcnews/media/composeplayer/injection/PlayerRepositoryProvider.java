/*
 * Assembles the PlayerRepository from a MediaPlayerFactory, a ProgressCache, a PlayerBindListener
 * and a ServiceSubcomponent through PlayerModule.providePlayerRepository. PlayerBindListener is
 * the type PlayerManagerProvider produces, so where both are wired, resolving this repository
 * first builds a bind listener from a CourierRepository. All four inputs stay unresolved until
 * get(), and the static provideRepository takes ready values for callers that already hold them.
 */
package com.evtetec.abcnews.media.composeplayer.injection;

import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.media.common.progress.ProgressCache;
import com.evtetec.media.player.creation.repository.MediaPlayerFactory;
import com.evtetec.media.player.creation.repository.PlayerRepository;
import com.evtetec.media.player.creation.repository.manager.PlayerBindListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayerRepositoryProvider implements Factory<PlayerRepository> {
  private final PlayerModule module;

  private final Provider<MediaPlayerFactory> mediaPlayerFactory;

  private final Provider<ProgressCache> progressCache;

  private final Provider<PlayerBindListener> playerBindListener;

  /**
   * A whole ServiceSubcomponent is handed to the module rather than individual services, so this
   * repository can only be built where that subcomponent is available in the graph.
   */
  private final Provider<ServiceSubcomponent> serviceSubcomponent;

  public PlayerRepositoryProvider(PlayerModule module,
      Provider<MediaPlayerFactory> mediaPlayerFactory, Provider<ProgressCache> progressCache,
      Provider<PlayerBindListener> playerBindListener,
      Provider<ServiceSubcomponent> serviceSubcomponent) {
    this.module = module;
    this.mediaPlayerFactory = mediaPlayerFactory;
    this.progressCache = progressCache;
    this.playerBindListener = playerBindListener;
    this.serviceSubcomponent = serviceSubcomponent;
  }

  public static PlayerRepositoryProvider create(PlayerModule module,
      Provider<MediaPlayerFactory> mediaPlayerFactory, Provider<ProgressCache> progressCache,
      Provider<PlayerBindListener> playerBindListener,
      Provider<ServiceSubcomponent> serviceSubcomponent) {
    return new PlayerRepositoryProvider(module, mediaPlayerFactory, progressCache, playerBindListener, serviceSubcomponent);
  }

  public static PlayerRepository provideRepository(PlayerModule module,
      MediaPlayerFactory mediaPlayerFactory, ProgressCache progressCache,
      PlayerBindListener playerBindListener, ServiceSubcomponent serviceSubcomponent) {
    return Preconditions.checkNotNullFromProvides(module.providePlayerRepository(mediaPlayerFactory, progressCache, playerBindListener, serviceSubcomponent));
  }

  @Override
  public PlayerRepository get() {
    // Each call resolves all four providers before the module runs, and an exception from any of
    // them stops the repository from being created.
    return provideRepository(module, mediaPlayerFactory.get(), progressCache.get(), playerBindListener.get(), serviceSubcomponent.get());
  }
}
