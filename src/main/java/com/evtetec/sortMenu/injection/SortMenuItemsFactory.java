/*
 * Turns a Bundle into the list of SortOptionSelectionState sort options by passing it to
 * SortMenuInjectionModule.readSortOptions. get resolves the Bundle on each call. The static
 * provideItems throws NullPointerException if the module returns null, so "no options" must be
 * returned as an empty list rather than null.
 */
package com.evtetec.sortMenu.injection;

import android.os.Bundle;

import com.evtetec.model.core.SortOptionSelectionState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class SortMenuItemsFactory implements Factory<List<SortOptionSelectionState>> {
    private final Provider<Bundle> bundleProvider;
    private final SortMenuInjectionModule module;

    public SortMenuItemsFactory(SortMenuInjectionModule sortMenuInjectionModule, Provider<Bundle> bundleProvider) {
        this.module = sortMenuInjectionModule;
        this.bundleProvider = bundleProvider;
    }

    public static SortMenuItemsFactory create(SortMenuInjectionModule sortMenuInjectionModule, Provider<Bundle> bundleProvider) {
        return new SortMenuItemsFactory(sortMenuInjectionModule, bundleProvider);
    }

    public static List<SortOptionSelectionState> provideItems(SortMenuInjectionModule sortMenuInjectionModule, Bundle bundle) {
        return Preconditions.checkNotNullFromProvides(sortMenuInjectionModule.readSortOptions(bundle));
    }

    @Override
    public List<SortOptionSelectionState> get() {
        // A new readSortOptions call is made on each get, so the module reads the Bundle again
        // every time.
        return provideItems(this.module, this.bundleProvider.get());
    }
}
