/*
 * Supplies a FeatureContext.Builder taken from MediaDependencies.getFeatureContextBuilder. The
 * field is named module but holds the MediaDependencies instance itself, fixed at construction, so
 * every get() asks that same object again.
 */
package com.evtetec.abcnews.fullscreenplayer.injection.media;

import com.evtetec.model.core.FeatureContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModelCoreFactory implements Factory<FeatureContext.Builder> {
    private final MediaDependencies module;

    public ModelCoreFactory(MediaDependencies module) {
        this.module = module;
    }

    @Override
    public FeatureContext.Builder get() {
        return proxyProvideModelCore(module);
    }

    public static ModelCoreFactory create(MediaDependencies module) {
        return new ModelCoreFactory(module);
    }

    /**
     * A null from the getter throws NullPointerException.
     */
    public static FeatureContext.Builder proxyProvideModelCore(MediaDependencies instance) {
        return Preconditions.checkNotNullFromProvides(instance.getFeatureContextBuilder());
    }
}
