/*
 * Supplies the SortMenuSideEffectFactory from SortMenuViewModelModule.provideSideEffectFactory,
 * with no inputs besides the module. get calls the module on each request, and
 * provideSettingsViewModel throws NullPointerException if it returns null.
 */
package com.evtetec.sortMenu.injection;

import com.evtetec.sortMenu.viewmodel.SortMenuSideEffectFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SortMenuSettingsViewModelFactory implements Factory<SortMenuSideEffectFactory> {
    /**
     * Held directly rather than through a Provider, so each get asks the same module instance.
     */
    private final SortMenuViewModelModule module;

    public SortMenuSettingsViewModelFactory(SortMenuViewModelModule sortMenuViewModelModule) {
        this.module = sortMenuViewModelModule;
    }

    public static SortMenuSettingsViewModelFactory create(SortMenuViewModelModule sortMenuViewModelModule) {
        return new SortMenuSettingsViewModelFactory(sortMenuViewModelModule);
    }

    public static SortMenuSideEffectFactory provideSettingsViewModel(SortMenuViewModelModule sortMenuViewModelModule) {
        return Preconditions.checkNotNullFromProvides(sortMenuViewModelModule.provideSideEffectFactory());
    }

    @Override
    public SortMenuSideEffectFactory get() {
        return provideSettingsViewModel(this.module);
    }
}
