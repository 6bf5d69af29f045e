/*
 * Supplies a FollowPersonalizationRepository, the type FeedLayoutFactory receives as
 * catalogRepository, by calling HomeFeedLayoutModule.provideFollowRepository() on each get().
 */
package com.evtetec.abcnews.home.feed;

import com.evtetec.component.personalization.repository.FollowPersonalizationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CatalogRepositoryFactory implements Factory<FollowPersonalizationRepository> {
    private final HomeFeedLayoutModule module;

    public CatalogRepositoryFactory(HomeFeedLayoutModule module) {
        this.module = module;
    }

    public static CatalogRepositoryFactory create(HomeFeedLayoutModule module) {
        return new CatalogRepositoryFactory(module);
    }

    public static FollowPersonalizationRepository provideCatalogRepository(HomeFeedLayoutModule module) {
        // The factory holds only the module and caches nothing; a null from the module throws
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideFollowRepository());
    }

    @Override public FollowPersonalizationRepository get() {
        return provideCatalogRepository(module);
    }
}
