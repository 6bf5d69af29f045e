/*
 * Exposes the PlayerRepository that FullscreenDependencies returns from getMediaPlayerRepository.
 * get() forwards to the static provideCreationRepository with the stored dependencies, which
 * returns the repository or throws NullPointerException on null. The repository is fetched again
 * on every get().
 */
package com.evtetec.media.audio.fullscreen.injection;

import com.evtetec.media.player.creation.repository.PlayerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideCreationRepositoryFactory implements Factory<PlayerRepository> {
  private final FullscreenDependencies component;

  public ProvideCreationRepositoryFactory(FullscreenDependencies component) {
    this.component = component;
  }

  public static ProvideCreationRepositoryFactory create(FullscreenDependencies component) {
    return new ProvideCreationRepositoryFactory(component);
  }

  public static PlayerRepository provideCreationRepository(FullscreenDependencies instance) {
    return Preconditions.checkNotNullFromProvides(instance.getMediaPlayerRepository());
  }

  @Override
  public PlayerRepository get() {
    return provideCreationRepository(component);
  }
}
