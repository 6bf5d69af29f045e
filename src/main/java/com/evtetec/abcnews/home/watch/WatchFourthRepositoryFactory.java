/*
 * Hands out a FollowPersonalizationRepository by calling
 * WatchModule.provideEmptyFollowPersonalizationRepository() on every get(). The static provide
 * method reaches the same call for a caller that has only the module. The factory stores no value
 * of its own.
 */
package com.evtetec.abcnews.home.watch;

import com.evtetec.component.personalization.repository.FollowPersonalizationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WatchFourthRepositoryFactory implements Factory<FollowPersonalizationRepository> {
    private final WatchModule module;

    public WatchFourthRepositoryFactory(WatchModule watchModule) {
        this.module = watchModule;
    }

    public static WatchFourthRepositoryFactory create(WatchModule watchModule) {
        return new WatchFourthRepositoryFactory(watchModule);
    }

    public static FollowPersonalizationRepository provideFourthRepository(WatchModule watchModule) {
        // A null from the module makes checkNotNullFromProvides throw NullPointerException here
        // rather than letting it reach the layout.
        return Preconditions.checkNotNullFromProvides(watchModule.provideEmptyFollowPersonalizationRepository());
    }

    @Override
    public FollowPersonalizationRepository get() {
        return provideFourthRepository(this.module);
    }
}
