/*
 * Supplies the VideoRepository returned by PlayerDependencies.getVideoRepository, calling the
 * component again on each get() and caching nothing.
 */
package com.evtetec.media.video.injection;

import com.evtetec.model.media.VideoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaFactory implements Factory<VideoRepository> {
    private final PlayerDependencies component;

    public MediaFactory(PlayerDependencies playerDependencies) {
        this.component = playerDependencies;
    }

    public static MediaFactory create(PlayerDependencies playerDependencies) {
        return new MediaFactory(playerDependencies);
    }

    /**
     * checkNotNullFromProvides turns a null from getVideoRepository into a NullPointerException
     * instead of a null result.
     */
    public static VideoRepository provideMedia(PlayerDependencies playerDependencies) {
        return Preconditions.checkNotNullFromProvides(playerDependencies.getVideoRepository());
    }

    @Override
    public VideoRepository get() {
        return provideMedia(this.component);
    }
}
