/*
 * Hands out the FetchContentRepository by calling MyNewsModule.fetchContentRepository() on every
 * get(). The static provide method gives the same result to a caller that holds only the module.
 * No value is stored between calls.
 */
package com.evtetec.abcnews.home.mynews;

import com.evtetec.component.personalization.repository.FetchContentRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThirdRepositoryFactory implements Factory<FetchContentRepository> {
    private final MyNewsModule module;

    public ThirdRepositoryFactory(MyNewsModule myNewsModule) {
        this.module = myNewsModule;
    }

    public static ThirdRepositoryFactory create(MyNewsModule myNewsModule) {
        return new ThirdRepositoryFactory(myNewsModule);
    }

    public static FetchContentRepository provideThirdRepository(MyNewsModule myNewsModule) {
        // checkNotNullFromProvides throws NullPointerException if fetchContentRepository() returns
        // null.
        return Preconditions.checkNotNullFromProvides(myNewsModule.fetchContentRepository());
    }

    @Override
    public FetchContentRepository get() {
        return provideThirdRepository(this.module);
    }
}
