/*
 * Dagger factory that exposes HomeDependencies.getBreadCrumber as the MviTracker binding.
 */
package com.evtetec.activity.home.injection;

import com.evtetec.mvi.viewmodel.MviTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideMviViewModelFactory implements Factory<MviTracker> {
    /**
     * The dependencies object is read on every get(), and the factory caches nothing.
     */
    private final HomeDependencies module;

    public ProvideMviViewModelFactory(HomeDependencies homeDependencies) {
        this.module = homeDependencies;
    }

    public static ProvideMviViewModelFactory create(HomeDependencies homeDependencies) {
        return new ProvideMviViewModelFactory(homeDependencies);
    }

    public static MviTracker provideMviViewModel(HomeDependencies homeDependencies) {
        // The object comes from getBreadCrumber and is returned as MviTracker; a null return
        // throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(homeDependencies.getBreadCrumber());
    }

    @Override
    public MviTracker get() {
        return provideMviViewModel(this.module);
    }
}
