/*
 * Hands out the Watch page's CompletionChecker by calling
 * WatchModule.provideEmptySeriesProgressPersonalizationRepository() on every get(). The static
 * provide method gives the same result to a caller that has only the module. The factory holds
 * nothing else.
 */
package com.evtetec.abcnews.home.watch;

import com.evtetec.component.personalization.repository.CompletionChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WatchEighthRepositoryFactory implements Factory<CompletionChecker> {
    private final WatchModule module;

    public WatchEighthRepositoryFactory(WatchModule watchModule) {
        this.module = watchModule;
    }

    public static WatchEighthRepositoryFactory create(WatchModule watchModule) {
        return new WatchEighthRepositoryFactory(watchModule);
    }

    public static CompletionChecker provideEighthRepository(WatchModule watchModule) {
        // A null from the module makes checkNotNullFromProvides throw NullPointerException instead
        // of returning it.
        return Preconditions.checkNotNullFromProvides(watchModule.provideEmptySeriesProgressPersonalizationRepository());
    }

    @Override
    public CompletionChecker get() {
        return provideEighthRepository(this.module);
    }
}
