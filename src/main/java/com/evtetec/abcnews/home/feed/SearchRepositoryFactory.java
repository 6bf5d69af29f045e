/*
 * Supplies a NavigationPersonalizationRepository, the type FeedLayoutFactory takes as
 * searchRepository, by calling HomeFeedLayoutModule.provideNavigationRepository() on each get().
 */
package com.evtetec.abcnews.home.feed;

import com.evtetec.component.personalization.repository.NavigationPersonalizationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchRepositoryFactory implements Factory<NavigationPersonalizationRepository> {
    private final HomeFeedLayoutModule module;

    public SearchRepositoryFactory(HomeFeedLayoutModule module) {
        this.module = module;
    }

    public static SearchRepositoryFactory create(HomeFeedLayoutModule module) {
        return new SearchRepositoryFactory(module);
    }

    public static NavigationPersonalizationRepository provideSearchRepository(HomeFeedLayoutModule module) {
        // Nothing is cached here, so each call is one module call plus the null check, which
        // throws NullPointerException on null.
        return Preconditions.checkNotNullFromProvides(module.provideNavigationRepository());
    }

    @Override public NavigationPersonalizationRepository get() {
        return provideSearchRepository(module);
    }
}
