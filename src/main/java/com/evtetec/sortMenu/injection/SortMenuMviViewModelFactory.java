/*
 * Exposes the MviTracker returned by SortMenuDependencies.getBreadCrumber as a binding. The
 * dependencies object is its only input. get queries it on every call and throws
 * NullPointerException if it returns null.
 */
package com.evtetec.sortMenu.injection;

import com.evtetec.mvi.viewmodel.MviTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SortMenuMviViewModelFactory implements Factory<MviTracker> {
    private final SortMenuDependencies module;

    public SortMenuMviViewModelFactory(SortMenuDependencies sortMenuDependencies) {
        this.module = sortMenuDependencies;
    }

    public static SortMenuMviViewModelFactory create(SortMenuDependencies sortMenuDependencies) {
        return new SortMenuMviViewModelFactory(sortMenuDependencies);
    }

    /**
     * Usable without a factory instance when the dependencies object is already at hand, with the
     * same null check.
     */
    public static MviTracker provideMviViewModel(SortMenuDependencies sortMenuDependencies) {
        return Preconditions.checkNotNullFromProvides(sortMenuDependencies.getBreadCrumber());
    }

    @Override
    public MviTracker get() {
        return provideMviViewModel(this.module);
    }
}
