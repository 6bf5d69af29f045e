/*
 * Dagger factory that supplies the DiffUtil.ItemCallback used to compare filter-menu AdapterItem
 * entries. Both get and the static provideDiffCallback ask FilterMenuInjection.provideDiffCallback
 * for the callback, and a null callback throws through Dagger's null check. The factory caches
 * nothing, and its output has the exact type that PinwheelFactory takes as its diff callback.
 */
package com.evtetec.filterMenu.injection;

import androidx.recyclerview.widget.DiffUtil;

import com.evtetec.filterMenu.data.FilterEvent;
import com.evtetec.model.core.FilterItem;
import com.evtetec.pinwheel.v2.AdapterItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DiffCallbackFactory implements Factory<DiffUtil.ItemCallback<AdapterItem<? extends FilterItem, FilterEvent, ?>>> {
  private final FilterMenuInjection module;

  public DiffCallbackFactory(FilterMenuInjection module) {
    this.module = module;
  }

  public static DiffCallbackFactory create(FilterMenuInjection module) {
    return new DiffCallbackFactory(module);
  }

  public static DiffUtil.ItemCallback<AdapterItem<? extends FilterItem, FilterEvent, ?>> provideDiffCallback(
      FilterMenuInjection module) {
    return Preconditions.checkNotNullFromProvides(module.provideDiffCallback());
  }

  @Override
  public DiffUtil.ItemCallback<AdapterItem<? extends FilterItem, FilterEvent, ?>> get() {
    return provideDiffCallback(module);
  }
}
