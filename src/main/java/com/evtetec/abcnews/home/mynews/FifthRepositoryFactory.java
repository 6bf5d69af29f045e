/*
 * Hands out a PlaybackPersonalizationRepository by asking MyNewsModule.playbackRepository() on
 * every get(). The factory keeps nothing between calls. create and the static provide method reach
 * the same module call.
 */
package com.evtetec.abcnews.home.mynews;

import com.evtetec.component.personalization.repository.PlaybackPersonalizationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FifthRepositoryFactory implements Factory<PlaybackPersonalizationRepository> {
    private final MyNewsModule module;

    public FifthRepositoryFactory(MyNewsModule myNewsModule) {
        this.module = myNewsModule;
    }

    public static FifthRepositoryFactory create(MyNewsModule myNewsModule) {
        return new FifthRepositoryFactory(myNewsModule);
    }

    public static PlaybackPersonalizationRepository provideFifthRepository(MyNewsModule myNewsModule) {
        // checkNotNullFromProvides passes the module's result through unchanged, or throws
        // NullPointerException if it is null.
        return Preconditions.checkNotNullFromProvides(myNewsModule.playbackRepository());
    }

    @Override
    public PlaybackPersonalizationRepository get() {
        return provideFifthRepository(this.module);
    }
}
