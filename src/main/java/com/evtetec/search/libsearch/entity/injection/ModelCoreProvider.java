/*
 * Supplies a FeatureContext.Builder from EntityFeature.createContextBuilder with no other inputs;
 * CourierProvider consumes this same type as its context builder.
 */
package com.evtetec.search.libsearch.entity.injection;

import com.evtetec.model.core.FeatureContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModelCoreProvider implements Factory<FeatureContext.Builder> {
    private final EntityFeature module;

    public ModelCoreProvider(EntityFeature entityFeature) {
        this.module = entityFeature;
    }

    public static ModelCoreProvider create(EntityFeature entityFeature) {
        return new ModelCoreProvider(entityFeature);
    }

    /**
     * A builder is requested from the module on each get() call, and Dagger's check throws
     * NullPointerException if the module returns null.
     */
    public static FeatureContext.Builder provideModelCore(EntityFeature entityFeature) {
        return Preconditions.checkNotNullFromProvides(entityFeature.createContextBuilder());
    }

    @Override
    public FeatureContext.Builder get() {
        return provideModelCore(this.module);
    }
}
