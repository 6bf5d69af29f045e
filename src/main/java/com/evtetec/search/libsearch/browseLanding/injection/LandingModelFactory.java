/*
 * Supplies the LandingRepository from BrowseLandingDependencies.getBrowseLandingRepository,
 * checking it for null, on every get.
 */
package com.evtetec.search.libsearch.browseLanding.injection;

import com.evtetec.model.landing.LandingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LandingModelFactory implements Factory<LandingRepository> {
    private final BrowseLandingDependencies module;

    public LandingModelFactory(BrowseLandingDependencies module) {
        this.module = module;
    }

    public static LandingModelFactory create(BrowseLandingDependencies module) {
        return new LandingModelFactory(module);
    }

    public static LandingRepository provideLandingModel(
            BrowseLandingDependencies module) {
        // A null repository throws NullPointerException here, so consumers of this factory never
        // receive null.
        return Preconditions.checkNotNullFromProvides(module.getBrowseLandingRepository());
    }

    @Override
    public LandingRepository get() {
        // The dependencies object is the only input, and nothing is cached.
        return provideLandingModel(module);
    }
}
