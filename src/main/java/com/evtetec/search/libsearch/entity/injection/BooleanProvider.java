/*
 * Turns a Bundle into the injected Boolean by handing it to EntityFeature.isTopic; get() fetches a
 * fresh Bundle and recomputes the flag on every call.
 */
package com.evtetec.search.libsearch.entity.injection;

import android.os.Bundle;

import dagger.internal.Factory;

public final class BooleanProvider implements Factory<Boolean> {
    private final javax.inject.Provider<Bundle> bundleProvider;
    private final EntityFeature module;

    public BooleanProvider(EntityFeature entityFeature, javax.inject.Provider<Bundle> bundleProvider) {
        this.module = entityFeature;
        this.bundleProvider = bundleProvider;
    }

    public static BooleanProvider create(EntityFeature entityFeature, javax.inject.Provider<Bundle> bundleProvider) {
        return new BooleanProvider(entityFeature, bundleProvider);
    }

    /**
     * Returns a primitive that get() boxes into a Boolean; unlike the sibling factories, the
     * module's answer passes through with no non-null check.
     */
    public static boolean provideFlag(EntityFeature entityFeature, Bundle bundle) {
        return entityFeature.isTopic(bundle);
    }

    @Override
    public Boolean get() {
        return provideFlag(this.module, this.bundleProvider.get());
    }
}
