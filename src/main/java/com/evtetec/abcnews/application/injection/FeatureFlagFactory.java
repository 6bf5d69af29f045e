/*
 * Exposes the core dependencies' cast-enabled flag as a Boolean binding and reads it afresh on
 * each call.
 */
package com.evtetec.abcnews.application.injection;

import dagger.internal.Factory;

public final class FeatureFlagFactory implements Factory<Boolean> {
    private final AbcNewsApplicationCoreDependencies dependencies;

    public FeatureFlagFactory(AbcNewsApplicationCoreDependencies dependencies) {
        this.dependencies = dependencies;
    }

    public static FeatureFlagFactory create(AbcNewsApplicationCoreDependencies dependencies) {
        return new FeatureFlagFactory(dependencies);
    }

    public static boolean provideFeatureFlag(AbcNewsApplicationCoreDependencies dependencies) {
        // The result is a primitive boolean, so unlike the String factories no null check is
        // applied.
        return dependencies.getCastEnabled();
    }

    @Override
    public Boolean get() {
        // Autoboxed to Boolean to satisfy Factory<Boolean>.
        return provideFeatureFlag(dependencies);
    }
}
