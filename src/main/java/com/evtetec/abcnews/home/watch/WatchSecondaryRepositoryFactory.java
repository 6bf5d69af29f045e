/*
 * Hands out a DownloadPersonalizationRepository by calling
 * WatchModule.provideEmptyDownloadPersonalizationRepository() each time get() is invoked. The
 * static provide method gives the same result to a caller with only the module. Nothing is stored
 * between calls.
 */
package com.evtetec.abcnews.home.watch;

import com.evtetec.component.personalization.repository.DownloadPersonalizationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WatchSecondaryRepositoryFactory implements Factory<DownloadPersonalizationRepository> {
    private final WatchModule module;

    public WatchSecondaryRepositoryFactory(WatchModule watchModule) {
        this.module = watchModule;
    }

    public static WatchSecondaryRepositoryFactory create(WatchModule watchModule) {
        return new WatchSecondaryRepositoryFactory(watchModule);
    }

    public static DownloadPersonalizationRepository provideSecondaryRepository(WatchModule watchModule) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null rather
        // than handing it on.
        return Preconditions.checkNotNullFromProvides(watchModule.provideEmptyDownloadPersonalizationRepository());
    }

    @Override
    public DownloadPersonalizationRepository get() {
        return provideSecondaryRepository(this.module);
    }
}
