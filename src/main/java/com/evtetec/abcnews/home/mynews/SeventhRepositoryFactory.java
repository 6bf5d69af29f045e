/*
 * Hands out a NavigationPersonalizationRepository by calling MyNewsModule.navigationRepository()
 * on every get(). The static provide method gives the same result to a caller that holds only the
 * module. No value is stored between calls.
 */
package com.evtetec.abcnews.home.mynews;

import com.evtetec.component.personalization.repository.NavigationPersonalizationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SeventhRepositoryFactory implements Factory<NavigationPersonalizationRepository> {
    private final MyNewsModule module;

    public SeventhRepositoryFactory(MyNewsModule myNewsModule) {
        this.module = myNewsModule;
    }

    public static SeventhRepositoryFactory create(MyNewsModule myNewsModule) {
        return new SeventhRepositoryFactory(myNewsModule);
    }

    public static NavigationPersonalizationRepository provideSeventhRepository(MyNewsModule myNewsModule) {
        // checkNotNullFromProvides throws NullPointerException if navigationRepository() returns
        // null; any other value passes through as is.
        return Preconditions.checkNotNullFromProvides(myNewsModule.navigationRepository());
    }

    @Override
    public NavigationPersonalizationRepository get() {
        return provideSeventhRepository(this.module);
    }
}
