/*
 * Supplies a CardProgressSource, the type FeedLayoutFactory takes under the name feedRepository,
 * via HomeFeedLayoutModule.provideProgressRepository() on each get().
 */
package com.evtetec.abcnews.home.feed;

import com.evtetec.component.personalization.repository.CardProgressSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedRepositoryFactory implements Factory<CardProgressSource> {
    private final HomeFeedLayoutModule module;

    public FeedRepositoryFactory(HomeFeedLayoutModule module) {
        this.module = module;
    }

    public static FeedRepositoryFactory create(HomeFeedLayoutModule module) {
        return new FeedRepositoryFactory(module);
    }

    public static CardProgressSource provideFeedRepository(HomeFeedLayoutModule module) {
        // The module method is named for progress, not feed, so search for that name; a null
        // result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideProgressRepository());
    }

    @Override public CardProgressSource get() {
        return provideFeedRepository(module);
    }
}
