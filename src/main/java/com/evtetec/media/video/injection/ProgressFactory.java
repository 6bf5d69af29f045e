/*
 * Provides the ProgressSource returned by PlayerDependencies.getMediaProgressService, asking the
 * component each time get() runs.
 */
package com.evtetec.media.video.injection;

import com.evtetec.media.common.progress.ProgressSource;

import dagger.internal.Factory;

public final class ProgressFactory implements Factory<ProgressSource> {
    private final PlayerDependencies component;

    public ProgressFactory(PlayerDependencies playerDependencies) {
        this.component = playerDependencies;
    }

    public static ProgressFactory create(PlayerDependencies playerDependencies) {
        return new ProgressFactory(playerDependencies);
    }

    /**
     * This factory skips checkNotNullFromProvides, so a null ProgressSource reaches the caller
     * instead of raising an exception.
     */
    public static ProgressSource provideProgress(PlayerDependencies playerDependencies) {
        return playerDependencies.getMediaProgressService();
    }

    @Override
    public ProgressSource get() {
        return provideProgress(this.component);
    }
}
