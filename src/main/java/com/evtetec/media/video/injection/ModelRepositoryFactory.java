/*
 * Provides a ContentRemover taken from PlayerDependencies.getMeteringRepository, querying the
 * component again on each get().
 */
package com.evtetec.media.video.injection;

import com.evtetec.model.core.repository.ContentRemover;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModelRepositoryFactory implements Factory<ContentRemover> {
    private final PlayerDependencies component;

    public ModelRepositoryFactory(PlayerDependencies playerDependencies) {
        this.component = playerDependencies;
    }

    public static ModelRepositoryFactory create(PlayerDependencies playerDependencies) {
        return new ModelRepositoryFactory(playerDependencies);
    }

    /**
     * The value from getMeteringRepository is returned directly as the ContentRemover, so its
     * declared type must be assignable to ContentRemover. A null return throws
     * NullPointerException.
     */
    public static ContentRemover provideModelRepository(PlayerDependencies playerDependencies) {
        return Preconditions.checkNotNullFromProvides(playerDependencies.getMeteringRepository());
    }

    @Override
    public ContentRemover get() {
        return provideModelRepository(this.component);
    }
}
