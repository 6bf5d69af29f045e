/*
 * Hands out the page's CompletionChecker by calling MyNewsModule.seriesProgressRepository() each
 * time get() runs. The static provide method gives the same result to a caller that holds only the
 * module.
 */
package com.evtetec.abcnews.home.mynews;

import com.evtetec.component.personalization.repository.CompletionChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EighthRepositoryFactory implements Factory<CompletionChecker> {
    private final MyNewsModule module;

    public EighthRepositoryFactory(MyNewsModule myNewsModule) {
        this.module = myNewsModule;
    }

    public static EighthRepositoryFactory create(MyNewsModule myNewsModule) {
        return new EighthRepositoryFactory(myNewsModule);
    }

    public static CompletionChecker provideEighthRepository(MyNewsModule myNewsModule) {
        // A null from the module makes checkNotNullFromProvides throw NullPointerException here,
        // so nothing null is ever handed on.
        return Preconditions.checkNotNullFromProvides(myNewsModule.seriesProgressRepository());
    }

    @Override
    public CompletionChecker get() {
        return provideEighthRepository(this.module);
    }
}
