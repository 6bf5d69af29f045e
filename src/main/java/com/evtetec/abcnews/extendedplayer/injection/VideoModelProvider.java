package com.evtetec.abcnews.extendedplayer.injection;

import com.evtetec.abcnews.application.injection.CastComponent;
import com.evtetec.media.common.video.model.VideoPlayerConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the VideoPlayerConfiguration that VideoModelFactory.createVideoModel builds from the
 * CastComponent. The field named module holds that factory.
 */
public final class VideoModelProvider implements Factory<VideoPlayerConfiguration> {
    private final Provider<CastComponent> dependenciesProvider;
    private final VideoModelFactory module;

    public VideoModelProvider(VideoModelFactory videoModelFactory, Provider<CastComponent> dependenciesProvider) {
        this.module = videoModelFactory;
        this.dependenciesProvider = dependenciesProvider;
    }

    public static VideoModelProvider create(VideoModelFactory videoModelFactory, Provider<CastComponent> dependenciesProvider) {
        return new VideoModelProvider(videoModelFactory, dependenciesProvider);
    }

    public static VideoPlayerConfiguration provideVideoModel(VideoModelFactory videoModelFactory, CastComponent castComponent) {
        return Preconditions.checkNotNullFromProvides(videoModelFactory.createVideoModel(castComponent));
    }

    @Override // javax.inject.Provider
    public VideoPlayerConfiguration get() {
        // A fresh configuration is requested on every call, and the cast component provider is
        // resolved again as well.
        return provideVideoModel(this.module, this.dependenciesProvider.get());
    }
}
