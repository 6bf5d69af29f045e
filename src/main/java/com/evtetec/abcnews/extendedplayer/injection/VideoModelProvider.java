/*
 * Produces the VideoPlayerConfiguration by passing the CastComponent to VideoModelFactory's
 * createVideoModel. The cast component stays behind a Provider until get() resolves it and calls
 * the static provideVideoModel.
 */
package com.evtetec.abcnews.extendedplayer.injection;

import com.evtetec.abcnews.application.injection.CastComponent;
import com.evtetec.media.common.video.model.VideoPlayerConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VideoModelProvider implements Factory<VideoPlayerConfiguration> {
    private final Provider<CastComponent> castSubcomponentProvider;
    private final VideoModelFactory module;

    public VideoModelProvider(VideoModelFactory videoModelFactory, Provider<CastComponent> castSubcomponentProvider) {
        this.module = videoModelFactory;
        this.castSubcomponentProvider = castSubcomponentProvider;
    }

    public static VideoModelProvider create(VideoModelFactory videoModelFactory, Provider<CastComponent> castSubcomponentProvider) {
        return new VideoModelProvider(videoModelFactory, castSubcomponentProvider);
    }

    public static VideoPlayerConfiguration provideVideoModel(VideoModelFactory videoModelFactory, CastComponent castComponent) {
        // A null configuration throws NullPointerException instead of being injected.
        return Preconditions.checkNotNullFromProvides(videoModelFactory.createVideoModel(castComponent));
    }

    @Override // javax.inject.Provider
    public VideoPlayerConfiguration get() {
        // Each call resolves the cast component and calls createVideoModel again; this factory
        // keeps no result.
        return provideVideoModel(this.module, this.castSubcomponentProvider.get());
    }
}
