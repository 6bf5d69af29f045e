/*
 * Hands out a DownloadPersonalizationRepository by calling MyNewsModule.downloadRepository() on
 * every get(). The static provide method reaches the same result for a caller that has only the
 * module. The factory keeps no value of its own.
 */
package com.evtetec.abcnews.home.mynews;

import com.evtetec.component.personalization.repository.DownloadPersonalizationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecondaryRepositoryFactory implements Factory<DownloadPersonalizationRepository> {
    private final MyNewsModule module;

    public SecondaryRepositoryFactory(MyNewsModule myNewsModule) {
        this.module = myNewsModule;
    }

    public static SecondaryRepositoryFactory create(MyNewsModule myNewsModule) {
        return new SecondaryRepositoryFactory(myNewsModule);
    }

    public static DownloadPersonalizationRepository provideSecondaryRepository(MyNewsModule myNewsModule) {
        // A null from downloadRepository() makes checkNotNullFromProvides throw
        // NullPointerException instead of handing it on.
        return Preconditions.checkNotNullFromProvides(myNewsModule.downloadRepository());
    }

    @Override
    public DownloadPersonalizationRepository get() {
        return provideSecondaryRepository(this.module);
    }
}
