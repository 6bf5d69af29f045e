/*
 * Hands out a BookmarkRepositoryApi by calling MyNewsModule.bookmarkRepository() each time get()
 * is invoked. The static provide method gives the same result to a caller that has only the
 * module. The factory holds just that module.
 */
package com.evtetec.abcnews.home.mynews;

import com.evtetec.component.personalization.repository.BookmarkRepositoryApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonalizationRepositoryFactory implements Factory<BookmarkRepositoryApi> {
    private final MyNewsModule module;

    public PersonalizationRepositoryFactory(MyNewsModule myNewsModule) {
        this.module = myNewsModule;
    }

    public static PersonalizationRepositoryFactory create(MyNewsModule myNewsModule) {
        return new PersonalizationRepositoryFactory(myNewsModule);
    }

    public static BookmarkRepositoryApi providePersonalizationRepository(MyNewsModule myNewsModule) {
        // checkNotNullFromProvides throws NullPointerException if bookmarkRepository() returns
        // null and otherwise returns the value unchanged.
        return Preconditions.checkNotNullFromProvides(myNewsModule.bookmarkRepository());
    }

    @Override
    public BookmarkRepositoryApi get() {
        return providePersonalizationRepository(this.module);
    }
}
