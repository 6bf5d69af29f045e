/*
 * Produces the injected entity id String by passing a Bundle to EntityFeature.getSelectedEntityId,
 * and recomputes it on each get() call.
 */
package com.evtetec.search.libsearch.entity.injection;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BundleStringProvider implements Factory<String> {
    private final javax.inject.Provider<Bundle> bundleProvider;
    private final EntityFeature module;

    public BundleStringProvider(EntityFeature entityFeature, javax.inject.Provider<Bundle> bundleProvider) {
        this.module = entityFeature;
        this.bundleProvider = bundleProvider;
    }

    public static BundleStringProvider create(EntityFeature entityFeature, javax.inject.Provider<Bundle> bundleProvider) {
        return new BundleStringProvider(entityFeature, bundleProvider);
    }

    /**
     * Dagger's checkNotNullFromProvides throws NullPointerException if the module returns null, so
     * a Bundle with no selected id fails here at injection time instead of passing a null id
     * onward.
     */
    public static String provideString(EntityFeature entityFeature, Bundle bundle) {
        return Preconditions.checkNotNullFromProvides(entityFeature.getSelectedEntityId(bundle));
    }

    @Override
    public String get() {
        return provideString(this.module, this.bundleProvider.get());
    }
}
