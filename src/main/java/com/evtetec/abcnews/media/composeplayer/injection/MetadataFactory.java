/*
 * Supplies the MetadataRepository held by PlayerDependencies, read through
 * getMediaMetadataRepository, without any module step.
 */
package com.evtetec.abcnews.media.composeplayer.injection;

import com.evtetec.media.ui.feature.metadata.MetadataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MetadataFactory implements Factory<MetadataRepository> {
    private final PlayerDependencies playerDependencies;

    public MetadataFactory(PlayerDependencies playerDependencies) {
        this.playerDependencies = playerDependencies;
    }

    public static MetadataFactory create(PlayerDependencies playerDependencies) {
        return new MetadataFactory(playerDependencies);
    }

    @Override // javax.inject.Provider
    public MetadataRepository get() {
        return provideMediaMetadataRepository(this.playerDependencies);
    }

    public static MetadataRepository provideMediaMetadataRepository(PlayerDependencies playerDependencies) {
        // A null repository throws a NullPointerException here. This stops
        // MetadataViewModelFactory, or any other consumer, from receiving null through this
        // factory.
        return Preconditions.checkNotNullFromProvides(playerDependencies.getMediaMetadataRepository());
    }
}
