/*
 * Supplies a CompletionChecker, the type FeedLayoutFactory takes as storageRepository, through
 * HomeFeedLayoutModule.provideSeriesProgressRepository() on each get().
 */
package com.evtetec.abcnews.home.feed;

import com.evtetec.component.personalization.repository.CompletionChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StorageRepositoryFactory implements Factory<CompletionChecker> {

    private final HomeFeedLayoutModule module;

    public StorageRepositoryFactory(HomeFeedLayoutModule module) {
        this.module = module;
    }

    public static StorageRepositoryFactory create(HomeFeedLayoutModule module) {
        return new StorageRepositoryFactory(module);
    }

    public static CompletionChecker provideStorageRepository(HomeFeedLayoutModule module) {
        // A null from the module throws NullPointerException; the factory keeps only the module
        // and no result.
        return Preconditions.checkNotNullFromProvides(module.provideSeriesProgressRepository());
    }

    @Override public CompletionChecker get() {
        return provideStorageRepository(module);
    }
}
