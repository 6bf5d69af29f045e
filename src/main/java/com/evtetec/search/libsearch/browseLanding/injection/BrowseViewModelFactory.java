/*
 * Supplies a BrowseLandingViewState from the module's createDefaultViewState on each get,
 * rejecting null with NullPointerException through checkNotNullFromProvides.
 */
package com.evtetec.search.libsearch.browseLanding.injection;

import com.evtetec.search.libsearch.browseLanding.viewModel.BrowseLandingViewState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BrowseViewModelFactory implements Factory<BrowseLandingViewState> {
    private final BrowseLandingFeatureModule module;

    public BrowseViewModelFactory(BrowseLandingFeatureModule module) {
        this.module = module;
    }

    public static BrowseViewModelFactory create(BrowseLandingFeatureModule module) {
        return new BrowseViewModelFactory(module);
    }

    public static BrowseLandingViewState provideViewModel(BrowseLandingFeatureModule module) {
        return Preconditions.checkNotNullFromProvides(module.createDefaultViewState());
    }

    @Override
    public BrowseLandingViewState get() {
        // Nothing is cached here, so two gets make two createDefaultViewState calls, and any
        // sharing depends on the module.
        return provideViewModel(module);
    }
}
