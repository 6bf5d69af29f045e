/*
 * Supplies a PlaybackPersonalizationRepository, the type FeedLayoutFactory takes as
 * cacheRepository, by calling HomeFeedLayoutModule.providePlaybackRepository() on each get().
 */
package com.evtetec.abcnews.home.feed;

import com.evtetec.component.personalization.repository.PlaybackPersonalizationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CacheRepositoryFactory implements Factory<PlaybackPersonalizationRepository> {
    private final HomeFeedLayoutModule module;

    public CacheRepositoryFactory(HomeFeedLayoutModule module) {
        this.module = module;
    }

    public static CacheRepositoryFactory create(HomeFeedLayoutModule module) {
        return new CacheRepositoryFactory(module);
    }

    public static PlaybackPersonalizationRepository provideCacheRepository(
            HomeFeedLayoutModule module) {
        // The module method is named for playback, not cache; a null return throws
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.providePlaybackRepository());
    }

    @Override public PlaybackPersonalizationRepository get() {
        return provideCacheRepository(module);
    }
}
