/*
 * Hands out a NavigationPersonalizationRepository by calling
 * WatchModule.provideEmptyNavigationPersonalizationRepository() on every get(). The static provide
 * method serves a caller that has only the module. The factory keeps no result.
 */
package com.evtetec.abcnews.home.watch;

import com.evtetec.component.personalization.repository.NavigationPersonalizationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WatchSeventhRepositoryFactory implements Factory<NavigationPersonalizationRepository> {
    private final WatchModule module;

    public WatchSeventhRepositoryFactory(WatchModule watchModule) {
        this.module = watchModule;
    }

    public static WatchSeventhRepositoryFactory create(WatchModule watchModule) {
        return new WatchSeventhRepositoryFactory(watchModule);
    }

    public static NavigationPersonalizationRepository provideSeventhRepository(WatchModule watchModule) {
        // A null from the module makes checkNotNullFromProvides throw NullPointerException; any
        // other value is returned as is.
        return Preconditions.checkNotNullFromProvides(watchModule.provideEmptyNavigationPersonalizationRepository());
    }

    @Override
    public NavigationPersonalizationRepository get() {
        return provideSeventhRepository(this.module);
    }
}
