/*
 * Supplies a PlayerBindListener by passing a resolved CourierRepository into
 * PlayerModule.provideBindListener. get() fetches the repository from its Provider on every call,
 * then defers to the static provideManager, which callers with a repository already at hand can
 * use directly.
 */
package com.evtetec.abcnews.media.composeplayer.injection;

import com.evtetec.media.player.creation.repository.manager.PlayerBindListener;
import com.evtetec.media.player.telx.analytics.CourierRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayerManagerProvider implements Factory<PlayerBindListener> {
  private final PlayerModule module;

  private final Provider<CourierRepository> courierRepository;

  public PlayerManagerProvider(PlayerModule module,
      Provider<CourierRepository> courierRepository) {
    this.module = module;
    this.courierRepository = courierRepository;
  }

  public static PlayerManagerProvider create(PlayerModule module,
      Provider<CourierRepository> courierRepository) {
    return new PlayerManagerProvider(module, courierRepository);
  }

  public static PlayerBindListener provideManager(PlayerModule module,
      CourierRepository courierRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideBindListener(courierRepository));
  }

  @Override
  public PlayerBindListener get() {
    // This class caches nothing, so each call asks the module again; whether instances are shared
    // depends on the module and the Provider.
    return provideManager(module, courierRepository.get());
  }
}
