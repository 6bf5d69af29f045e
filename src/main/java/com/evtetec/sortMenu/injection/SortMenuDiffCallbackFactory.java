/*
 * Supplies the DiffUtil.ItemCallback that RecyclerView diffing uses to compare AdapterItem
 * entries, taken from SortMenuInjectionModule.provideDiffCallback. It has no other inputs. get
 * calls the module on every request and throws NullPointerException if the module returns null.
 */
package com.evtetec.sortMenu.injection;

import androidx.recyclerview.widget.DiffUtil;

import com.evtetec.model.core.SortOptionSelectionState;
import com.evtetec.pinwheel.v2.AdapterItem;
import com.evtetec.sortMenu.data.SortMenuItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The wildcards let one callback accept AdapterItem values whose first type argument is any
 * SortOptionSelectionState subtype and whose third type argument is anything.
 */
public final class SortMenuDiffCallbackFactory implements Factory<DiffUtil.ItemCallback<AdapterItem<? extends SortOptionSelectionState, SortMenuItem, ?>>> {
    private final SortMenuInjectionModule module;

    public SortMenuDiffCallbackFactory(SortMenuInjectionModule sortMenuInjectionModule) {
        this.module = sortMenuInjectionModule;
    }

    public static SortMenuDiffCallbackFactory create(SortMenuInjectionModule sortMenuInjectionModule) {
        return new SortMenuDiffCallbackFactory(sortMenuInjectionModule);
    }

    public static DiffUtil.ItemCallback<AdapterItem<? extends SortOptionSelectionState, SortMenuItem, ?>> provideDiffCallback(SortMenuInjectionModule sortMenuInjectionModule) {
        return Preconditions.checkNotNullFromProvides(sortMenuInjectionModule.provideDiffCallback());
    }

    @Override
    public DiffUtil.ItemCallback<AdapterItem<? extends SortOptionSelectionState, SortMenuItem, ?>> get() {
        return provideDiffCallback(this.module);
    }
}
