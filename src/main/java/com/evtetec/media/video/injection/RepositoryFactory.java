/*
 * Supplies the PlayerRepository from PlayerDependencies.getMediaPlayerRepository, calling the
 * component again on every get().
 */
package com.evtetec.media.video.injection;

import com.evtetec.media.player.creation.repository.PlayerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryFactory implements Factory<PlayerRepository> {
    private final PlayerDependencies component;

    public RepositoryFactory(PlayerDependencies playerDependencies) {
        this.component = playerDependencies;
    }

    public static RepositoryFactory create(PlayerDependencies playerDependencies) {
        return new RepositoryFactory(playerDependencies);
    }

    /**
     * checkNotNullFromProvides checks the component's return value and throws NullPointerException
     * instead of handing a null PlayerRepository to the caller.
     */
    public static PlayerRepository provideRepository(PlayerDependencies playerDependencies) {
        return Preconditions.checkNotNullFromProvides(playerDependencies.getMediaPlayerRepository());
    }

    @Override
    public PlayerRepository get() {
        return provideRepository(this.component);
    }
}
