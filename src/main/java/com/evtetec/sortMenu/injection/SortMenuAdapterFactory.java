/*
 * Supplies a SortMenuIntent by reading a list of SortOptionSelectionState items from its provider
 * and passing it to SortMenuInjectionModule.provideView. get reads the list on every call and
 * delegates to the static provideAdapter. provideAdapter throws NullPointerException when the
 * module returns null.
 */
package com.evtetec.sortMenu.injection;

import com.evtetec.model.core.SortOptionSelectionState;
import com.evtetec.sortMenu.view.SortMenuIntent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class SortMenuAdapterFactory implements Factory<SortMenuIntent> {
    private final Provider<List<SortOptionSelectionState>> itemsProvider;
    private final SortMenuInjectionModule module;

    public SortMenuAdapterFactory(SortMenuInjectionModule sortMenuInjectionModule, Provider<List<SortOptionSelectionState>> itemsProvider) {
        this.module = sortMenuInjectionModule;
        this.itemsProvider = itemsProvider;
    }

    public static SortMenuAdapterFactory create(SortMenuInjectionModule sortMenuInjectionModule, Provider<List<SortOptionSelectionState>> itemsProvider) {
        return new SortMenuAdapterFactory(sortMenuInjectionModule, itemsProvider);
    }

    public static SortMenuIntent provideAdapter(SortMenuInjectionModule sortMenuInjectionModule, List<SortOptionSelectionState> list) {
        return Preconditions.checkNotNullFromProvides(sortMenuInjectionModule.provideView(list));
    }

    @Override
    public SortMenuIntent get() {
        // The list is read from itemsProvider each time, so two get calls build two SortMenuIntent
        // values from whatever lists the provider returns on those calls.
        return provideAdapter(this.module, this.itemsProvider.get());
    }
}
