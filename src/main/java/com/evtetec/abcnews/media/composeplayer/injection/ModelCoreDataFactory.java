/*
 * Hands out the FeatureContext.Builder from PlayerDependencies.getFeatureContextBuilder, without a
 * module step.
 */
package com.evtetec.abcnews.media.composeplayer.injection;

import com.evtetec.model.core.FeatureContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModelCoreDataFactory implements Factory<FeatureContext.Builder> {
    private final PlayerDependencies playerDependencies;

    public ModelCoreDataFactory(PlayerDependencies playerDependencies) {
        this.playerDependencies = playerDependencies;
    }

    public static ModelCoreDataFactory create(PlayerDependencies playerDependencies) {
        return new ModelCoreDataFactory(playerDependencies);
    }

    @Override // javax.inject.Provider
    public FeatureContext.Builder get() {
        return provideFeatureContextBuilder(this.playerDependencies);
    }

    public static FeatureContext.Builder provideFeatureContextBuilder(PlayerDependencies playerDependencies) {
        // A builder is returned, not a built FeatureContext, so the caller finishes it. Whether
        // get() gives a fresh builder or a shared one depends on getFeatureContextBuilder.
        return Preconditions.checkNotNullFromProvides(playerDependencies.getFeatureContextBuilder());
    }
}
