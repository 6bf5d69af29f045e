/*
 * Dagger factory for FeatureContext.Builder with no input besides the module: every get calls
 * FollowRacesFactory.provideFeatureContextBuilder again, and a null result throws
 * NullPointerException.
 */
package com.evtetec.abcnews.races;

import com.evtetec.model.core.FeatureContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RacesModelFactory implements Factory<FeatureContext.Builder> {
    private final FollowRacesFactory module;

    public RacesModelFactory(FollowRacesFactory module) {
        this.module = module;
    }

    public static RacesModelFactory create(FollowRacesFactory module) {
        return new RacesModelFactory(module);
    }

    /**
     * The builder produced here has the type RacesCourierFactory consumes.
     */
    public static FeatureContext.Builder provideRacesModel(FollowRacesFactory module) {
        return Preconditions.checkNotNullFromProvides(module.provideFeatureContextBuilder());
    }

    @Override
    public FeatureContext.Builder get() {
        return provideRacesModel(module);
    }
}
