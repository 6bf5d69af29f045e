/*
 * Supplies a BookmarkRepositoryApi, the type FeedLayoutFactory takes under the name
 * followRepository, by calling HomeFeedLayoutModule.provideBookmarkRepository() on each get().
 */
package com.evtetec.abcnews.home.feed;

import com.evtetec.component.personalization.repository.BookmarkRepositoryApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonalizationRepositoryFactory implements Factory<BookmarkRepositoryApi> {

    private final HomeFeedLayoutModule module;

    public PersonalizationRepositoryFactory(HomeFeedLayoutModule module) {
        this.module = module;
    }

    public static PersonalizationRepositoryFactory create(HomeFeedLayoutModule module) {
        return new PersonalizationRepositoryFactory(module);
    }

    public static BookmarkRepositoryApi providePersonalizationRepository(HomeFeedLayoutModule module) {
        // The factory caches nothing and takes no Provider; a null from the module throws
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideBookmarkRepository());
    }

    @Override public BookmarkRepositoryApi get() {
        return providePersonalizationRepository(module);
    }
}
