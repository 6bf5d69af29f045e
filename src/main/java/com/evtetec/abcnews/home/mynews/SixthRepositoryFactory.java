/*
 * Hands out a CardProgressSource by calling MyNewsModule.progressRepository() each time get()
 * runs. The static provide method serves a caller that has only the module. Nothing is stored
 * between calls.
 */
package com.evtetec.abcnews.home.mynews;

import com.evtetec.component.personalization.repository.CardProgressSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SixthRepositoryFactory implements Factory<CardProgressSource> {
    private final MyNewsModule module;

    public SixthRepositoryFactory(MyNewsModule myNewsModule) {
        this.module = myNewsModule;
    }

    public static SixthRepositoryFactory create(MyNewsModule myNewsModule) {
        return new SixthRepositoryFactory(myNewsModule);
    }

    public static CardProgressSource provideSixthRepository(MyNewsModule myNewsModule) {
        // A null from progressRepository() makes checkNotNullFromProvides throw
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(myNewsModule.progressRepository());
    }

    @Override
    public CardProgressSource get() {
        return provideSixthRepository(this.module);
    }
}
