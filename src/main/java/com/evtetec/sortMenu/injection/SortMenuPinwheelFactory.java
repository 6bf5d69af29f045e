/*
 * Supplies the PinwheelAdapter for SortOptionSelectionState items and SortMenuItem values by
 * passing a DiffUtil.ItemCallback to SortMenuInjectionModule.provideAdapter. get reads the
 * callback from callbackProvider on every call. The static providePinwheelAdapter throws
 * NullPointerException if the module returns null.
 */
package com.evtetec.sortMenu.injection;

import androidx.recyclerview.widget.DiffUtil;

import com.evtetec.model.core.SortOptionSelectionState;
import com.evtetec.pinwheel.v2.AdapterItem;
import com.evtetec.pinwheel.v2.PinwheelAdapter;
import com.evtetec.sortMenu.data.SortMenuItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SortMenuPinwheelFactory implements Factory<PinwheelAdapter<SortOptionSelectionState, SortMenuItem>> {
    /**
     * The callback type, wildcards included, exactly matches what SortMenuDiffCallbackFactory
     * supplies, so that factory's output can satisfy this provider.
     */
    private final Provider<DiffUtil.ItemCallback<AdapterItem<? extends SortOptionSelectionState, SortMenuItem, ?>>> callbackProvider;
    private final SortMenuInjectionModule module;

    public SortMenuPinwheelFactory(SortMenuInjectionModule sortMenuInjectionModule, Provider<DiffUtil.ItemCallback<AdapterItem<? extends SortOptionSelectionState, SortMenuItem, ?>>> callbackProvider) {
        this.module = sortMenuInjectionModule;
        this.callbackProvider = callbackProvider;
    }

    public static SortMenuPinwheelFactory create(SortMenuInjectionModule sortMenuInjectionModule, Provider<DiffUtil.ItemCallback<AdapterItem<? extends SortOptionSelectionState, SortMenuItem, ?>>> callbackProvider) {
        return new SortMenuPinwheelFactory(sortMenuInjectionModule, callbackProvider);
    }

    /**
     * The adapter's first type argument is exactly SortOptionSelectionState, while the callback
     * accepts any subtype there. One callback therefore covers items of every subtype the adapter
     * holds.
     */
    public static PinwheelAdapter<SortOptionSelectionState, SortMenuItem> providePinwheelAdapter(SortMenuInjectionModule sortMenuInjectionModule, DiffUtil.ItemCallback<AdapterItem<? extends SortOptionSelectionState, SortMenuItem, ?>> itemCallback) {
        return Preconditions.checkNotNullFromProvides(sortMenuInjectionModule.provideAdapter(itemCallback));
    }

    @Override
    public PinwheelAdapter<SortOptionSelectionState, SortMenuItem> get() {
        return providePinwheelAdapter(this.module, this.callbackProvider.get());
    }
}
