/*
 * Hands out a CardProgressSource by calling
 * WatchModule.provideEmptyProgressPersonalizationRepository() each time get() runs. The static
 * provide method gives the same value to a caller holding only the module.
 */
package com.evtetec.abcnews.home.watch;

import com.evtetec.component.personalization.repository.CardProgressSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WatchSixthRepositoryFactory implements Factory<CardProgressSource> {
    private final WatchModule module;

    public WatchSixthRepositoryFactory(WatchModule watchModule) {
        this.module = watchModule;
    }

    public static WatchSixthRepositoryFactory create(WatchModule watchModule) {
        return new WatchSixthRepositoryFactory(watchModule);
    }

    public static CardProgressSource provideSixthRepository(WatchModule watchModule) {
        // checkNotNullFromProvides throws NullPointerException when the module returns null.
        return Preconditions.checkNotNullFromProvides(watchModule.provideEmptyProgressPersonalizationRepository());
    }

    @Override
    public CardProgressSource get() {
        return provideSixthRepository(this.module);
    }
}
