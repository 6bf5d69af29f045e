/*
 * Supplies a DownloadPersonalizationRepository, the type FeedLayoutFactory receives as
 * profileRepository, through HomeFeedLayoutModule.provideDownloadRepository() on each get().
 */
package com.evtetec.abcnews.home.feed;

import com.evtetec.component.personalization.repository.DownloadPersonalizationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileRepositoryFactory implements Factory<DownloadPersonalizationRepository> {
    private final HomeFeedLayoutModule module;

    public ProfileRepositoryFactory(HomeFeedLayoutModule module) {
        this.module = module;
    }

    public static ProfileRepositoryFactory create(HomeFeedLayoutModule module) {
        return new ProfileRepositoryFactory(module);
    }

    public static DownloadPersonalizationRepository provideProfileRepository(HomeFeedLayoutModule module) {
        // The class name says profile but the module method says download, so search by the
        // method; a null result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideDownloadRepository());
    }

    @Override public DownloadPersonalizationRepository get() {
        return provideProfileRepository(module);
    }
}
