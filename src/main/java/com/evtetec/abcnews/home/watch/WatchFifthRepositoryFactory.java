/*
 * Hands out a PlaybackPersonalizationRepository by calling
 * WatchModule.providePlaybackPersonalizationRepository() each time get() is invoked. The static
 * provide method serves a caller that holds only the module. No result is kept between calls.
 */
package com.evtetec.abcnews.home.watch;

import com.evtetec.component.personalization.repository.PlaybackPersonalizationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WatchFifthRepositoryFactory implements Factory<PlaybackPersonalizationRepository> {
    private final WatchModule module;

    public WatchFifthRepositoryFactory(WatchModule watchModule) {
        this.module = watchModule;
    }

    public static WatchFifthRepositoryFactory create(WatchModule watchModule) {
        return new WatchFifthRepositoryFactory(watchModule);
    }

    public static PlaybackPersonalizationRepository provideFifthRepository(WatchModule watchModule) {
        // checkNotNullFromProvides passes the module's value through, or throws
        // NullPointerException when it is null.
        return Preconditions.checkNotNullFromProvides(watchModule.providePlaybackPersonalizationRepository());
    }

    @Override
    public PlaybackPersonalizationRepository get() {
        return provideFifthRepository(this.module);
    }
}
