/*
 * Exposes the MviTracker returned by getBreadCrumber on ExtendedPlayerDependencies as its own
 * binding, so classes can take the tracker without the whole dependencies object.
 */
package com.evtetec.abcnews.extendedplayer.injection;

import com.evtetec.mvi.viewmodel.MviTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MviViewModelProvider implements Factory<MviTracker> {
    private final ExtendedPlayerDependencies component;

    public MviViewModelProvider(ExtendedPlayerDependencies extendedPlayerDependencies) {
        this.component = extendedPlayerDependencies;
    }

    public static MviViewModelProvider create(ExtendedPlayerDependencies extendedPlayerDependencies) {
        return new MviViewModelProvider(extendedPlayerDependencies);
    }

    public static MviTracker provideMviViewModel(ExtendedPlayerDependencies extendedPlayerDependencies) {
        // If getBreadCrumber returns null, a NullPointerException is thrown here.
        return Preconditions.checkNotNullFromProvides(extendedPlayerDependencies.getBreadCrumber());
    }

    @Override // javax.inject.Provider
    public MviTracker get() {
        // The tracker is read from the dependencies object again on every call.
        return provideMviViewModel(this.component);
    }
}
