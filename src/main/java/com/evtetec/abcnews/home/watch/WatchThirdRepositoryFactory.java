/*
 * Hands out the FetchContentRepository by calling WatchModule.provideFetchContentRepository() on
 * every get(). The static provide method gives the same result to a caller with only the module.
 * No value is stored between calls.
 */
package com.evtetec.abcnews.home.watch;

import com.evtetec.component.personalization.repository.FetchContentRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WatchThirdRepositoryFactory implements Factory<FetchContentRepository> {
    private final WatchModule module;

    public WatchThirdRepositoryFactory(WatchModule watchModule) {
        this.module = watchModule;
    }

    public static WatchThirdRepositoryFactory create(WatchModule watchModule) {
        return new WatchThirdRepositoryFactory(watchModule);
    }

    public static FetchContentRepository provideThirdRepository(WatchModule watchModule) {
        // A null from the module makes checkNotNullFromProvides throw NullPointerException.
        return Preconditions.checkNotNullFromProvides(watchModule.provideFetchContentRepository());
    }

    @Override
    public FetchContentRepository get() {
        return provideThirdRepository(this.module);
    }
}
