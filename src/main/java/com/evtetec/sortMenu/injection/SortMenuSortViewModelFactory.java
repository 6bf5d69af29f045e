/*
 * Supplies the SortMenuReducer built by SortMenuViewModelModule.provideViewStateFactory. It takes
 * no other inputs, calls the module on every get and throws NullPointerException if the module
 * returns null.
 */
package com.evtetec.sortMenu.injection;

import com.evtetec.sortMenu.viewmodel.SortMenuReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SortMenuSortViewModelFactory implements Factory<SortMenuReducer> {
    private final SortMenuViewModelModule module;

    public SortMenuSortViewModelFactory(SortMenuViewModelModule sortMenuViewModelModule) {
        this.module = sortMenuViewModelModule;
    }

    public static SortMenuSortViewModelFactory create(SortMenuViewModelModule sortMenuViewModelModule) {
        return new SortMenuSortViewModelFactory(sortMenuViewModelModule);
    }

    /**
     * Callable without a factory instance when the module is already at hand, with the same null
     * check as get.
     */
    public static SortMenuReducer provideSortViewModel(SortMenuViewModelModule sortMenuViewModelModule) {
        return Preconditions.checkNotNullFromProvides(sortMenuViewModelModule.provideViewStateFactory());
    }

    @Override
    public SortMenuReducer get() {
        return provideSortViewModel(this.module);
    }
}
