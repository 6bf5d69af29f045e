/*
 * Supplies a FetchContentRepository, the type FeedLayoutFactory takes as favoritesRepository, by
 * calling HomeFeedLayoutModule.provideFetchContentRepository() on each get().
 */
package com.evtetec.abcnews.home.feed;

import com.evtetec.component.personalization.repository.FetchContentRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsRepositoryFactory implements Factory<FetchContentRepository> {
    private final HomeFeedLayoutModule module;

    public SettingsRepositoryFactory(HomeFeedLayoutModule module) {
        this.module = module;
    }

    public static SettingsRepositoryFactory create(HomeFeedLayoutModule module) {
        return new SettingsRepositoryFactory(module);
    }

    public static FetchContentRepository provideSettingsRepository(HomeFeedLayoutModule module) {
        // One value carries three names: settings here, fetch content in the module and favorites
        // in FeedLayoutFactory; a null throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideFetchContentRepository());
    }

    @Override public FetchContentRepository get() {
        return provideSettingsRepository(module);
    }
}
