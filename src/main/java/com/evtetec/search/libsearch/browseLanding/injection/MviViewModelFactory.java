/*
 * Returns the MviTracker that BrowseLandingDependencies exposes through getBreadCrumber,
 * null-checked, on every get.
 */
package com.evtetec.search.libsearch.browseLanding.injection;

import com.evtetec.mvi.viewmodel.MviTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MviViewModelFactory implements Factory<MviTracker> {
    private final BrowseLandingDependencies module;

    public MviViewModelFactory(BrowseLandingDependencies module) {
        this.module = module;
    }

    public static MviViewModelFactory create(
            BrowseLandingDependencies module) {
        return new MviViewModelFactory(module);
    }

    public static MviTracker provideMviViewModel(BrowseLandingDependencies module) {
        // A null tracker throws NullPointerException through checkNotNullFromProvides rather than
        // being handed on.
        return Preconditions.checkNotNullFromProvides(module.getBreadCrumber());
    }

    @Override
    public MviTracker get() {
        // Nothing is cached: each get calls getBreadCrumber again.
        return provideMviViewModel(module);
    }
}
