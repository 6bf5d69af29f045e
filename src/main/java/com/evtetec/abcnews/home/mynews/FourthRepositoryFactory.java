/*
 * Hands out the FollowPersonalizationRepository by asking MyNewsModule.followRepository() on every
 * get(). The factory keeps no value of its own between calls. create and the static provide method
 * lead to that same module call.
 */
package com.evtetec.abcnews.home.mynews;

import com.evtetec.component.personalization.repository.FollowPersonalizationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FourthRepositoryFactory implements Factory<FollowPersonalizationRepository> {
    private final MyNewsModule module;

    public FourthRepositoryFactory(MyNewsModule myNewsModule) {
        this.module = myNewsModule;
    }

    public static FourthRepositoryFactory create(MyNewsModule myNewsModule) {
        return new FourthRepositoryFactory(myNewsModule);
    }

    public static FollowPersonalizationRepository provideFourthRepository(MyNewsModule myNewsModule) {
        // checkNotNullFromProvides throws NullPointerException if followRepository() returns null;
        // otherwise the value is returned as is.
        return Preconditions.checkNotNullFromProvides(myNewsModule.followRepository());
    }

    @Override
    public FollowPersonalizationRepository get() {
        return provideFourthRepository(this.module);
    }
}
