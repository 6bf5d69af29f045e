/*
 * Hands out the CastViewBinder from BrowseLandingDependencies.getCastViewInflater on each get.
 */
package com.evtetec.search.libsearch.browseLanding.injection;

import com.evtetec.dtci.cuento.core.cast.CastViewBinder;

import dagger.internal.Factory;

public final class CastManagerFactory implements Factory<CastViewBinder> {
    private final BrowseLandingDependencies module;

    public CastManagerFactory(BrowseLandingDependencies module) {
        this.module = module;
    }

    public static CastManagerFactory create(
            BrowseLandingDependencies module) {
        return new CastManagerFactory(module);
    }

    public static CastViewBinder provideCastManager(BrowseLandingDependencies module) {
        // Unlike the factories here that use checkNotNullFromProvides, this returns the value
        // unchecked, so a null from getCastViewInflater reaches the caller as is.
        return module.getCastViewInflater();
    }

    @Override
    public CastViewBinder get() {
        return provideCastManager(module);
    }
}
