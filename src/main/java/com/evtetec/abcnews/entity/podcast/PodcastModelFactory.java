/*
 * Supplies a FeatureContext.Builder from PodcastEntityModule.provideFeatureContextBuilder with no
 * other input; PodcastCourierFactory asks for this type.
 */
package com.evtetec.abcnews.entity.podcast;

import com.evtetec.model.core.FeatureContext;

import dagger.internal.Factory;

public final class PodcastModelFactory implements Factory<FeatureContext.Builder> {
    private final PodcastEntityModule module;

    public PodcastModelFactory(PodcastEntityModule module) {
        this.module = module;
    }

    public static PodcastModelFactory create(PodcastEntityModule module) {
        return new PodcastModelFactory(module);
    }

    public static FeatureContext.Builder provideModel(PodcastEntityModule module) {
        // Each call reaches the module again, and a null result throws a NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideFeatureContextBuilder());
    }

    @Override
    public FeatureContext.Builder get() {
        return provideModel(module);
    }
}
