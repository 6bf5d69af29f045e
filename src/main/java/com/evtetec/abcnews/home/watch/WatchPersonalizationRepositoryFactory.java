/*
 * Hands out a BookmarkRepositoryApi by calling
 * WatchModule.provideBookmarksPersonalizationRepository() on every get(). The static provide
 * method serves a caller that holds only the module. No value is kept between calls.
 */
package com.evtetec.abcnews.home.watch;

import com.evtetec.component.personalization.repository.BookmarkRepositoryApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WatchPersonalizationRepositoryFactory implements Factory<BookmarkRepositoryApi> {
    private final WatchModule module;

    public WatchPersonalizationRepositoryFactory(WatchModule watchModule) {
        this.module = watchModule;
    }

    public static WatchPersonalizationRepositoryFactory create(WatchModule watchModule) {
        return new WatchPersonalizationRepositoryFactory(watchModule);
    }

    public static BookmarkRepositoryApi providePersonalizationRepository(WatchModule watchModule) {
        // A null from the module makes checkNotNullFromProvides throw NullPointerException, and
        // any other value passes through unchanged.
        return Preconditions.checkNotNullFromProvides(watchModule.provideBookmarksPersonalizationRepository());
    }

    @Override
    public BookmarkRepositoryApi get() {
        return providePersonalizationRepository(this.module);
    }
}
