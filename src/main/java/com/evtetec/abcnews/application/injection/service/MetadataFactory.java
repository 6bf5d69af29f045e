/*
 * Supplies a MetadataRepository by passing a VideoRepository to
 * VideoModule.provideVideoMetadataRepository. get resolves the repository on each call, and the
 * static method rejects a null result with NullPointerException.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.media.ui.feature.metadata.MetadataRepository;
import com.evtetec.model.media.VideoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MetadataFactory implements Factory<MetadataRepository> {
    private final VideoModule module;
    /**
     * The repository is resolved through the provider only when get runs, not at construction.
     */
    private final Provider<VideoRepository> repositoryProvider;

    public MetadataFactory(VideoModule module, Provider<VideoRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static MetadataFactory create(VideoModule module, Provider<VideoRepository> repositoryProvider) {
        return new MetadataFactory(module, repositoryProvider);
    }

    /**
     * Usable on its own when a VideoRepository is already in hand.
     */
    public static MetadataRepository provideMetadata(VideoModule instance, VideoRepository repository) {
        return Preconditions.checkNotNullFromProvides(instance.provideVideoMetadataRepository(repository));
    }

    @Override
    public MetadataRepository get() {
        return provideMetadata(this.module, this.repositoryProvider.get());
    }
}
