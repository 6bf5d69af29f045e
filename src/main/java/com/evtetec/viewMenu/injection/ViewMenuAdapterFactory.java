/*
 * Dagger factory that creates the PinwheelAdapter for SelectableItem rows and ViewTapAction taps.
 * It hands ViewMenuFeatureModule.provideAdapter a DiffUtil.ItemCallback from callbackProvider.
 * ViewMenuDiffCallbackFactory in this package produces a callback of exactly this type. get()
 * resolves the callback on each call, and provideInstance throws NullPointerException on a null
 * adapter.
 */
package com.evtetec.viewMenu.injection;

import androidx.recyclerview.widget.DiffUtil;

import com.evtetec.model.core.SelectableItem;
import com.evtetec.pinwheel.v2.AdapterItem;
import com.evtetec.pinwheel.v2.PinwheelAdapter;
import com.evtetec.viewMenu.data.ViewTapAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewMenuAdapterFactory implements Factory<PinwheelAdapter<SelectableItem, ViewTapAction>> {
  private final ViewMenuFeatureModule module;

  /**
   * The wildcard AdapterItem<? extends SelectableItem, ViewTapAction, ?> lets one callback compare
   * items of any SelectableItem subtype with any third type argument.
   */
  private final Provider<DiffUtil.ItemCallback<AdapterItem<? extends SelectableItem, ViewTapAction, ?>>> callbackProvider;

  public ViewMenuAdapterFactory(ViewMenuFeatureModule module,
      Provider<DiffUtil.ItemCallback<AdapterItem<? extends SelectableItem, ViewTapAction, ?>>> callbackProvider) {
    this.module = module;
    this.callbackProvider = callbackProvider;
  }

  @Override
  public PinwheelAdapter<SelectableItem, ViewTapAction> get() {
    return provideInstance(module, callbackProvider.get());
  }

  public static PinwheelAdapter<SelectableItem, ViewTapAction> provideInstance(
      ViewMenuFeatureModule module,
      DiffUtil.ItemCallback<AdapterItem<? extends SelectableItem, ViewTapAction, ?>> callback) {
    // The adapter receives its diff callback as an argument, so changing how items are compared
    // means changing the bound callback, not this factory.
    return Preconditions.checkNotNullFromProvides(module.provideAdapter(callback));
  }

  public static ViewMenuAdapterFactory create(ViewMenuFeatureModule module,
      Provider<DiffUtil.ItemCallback<AdapterItem<? extends SelectableItem, ViewTapAction, ?>>> callbackProvider) {
    return new ViewMenuAdapterFactory(module, callbackProvider);
  }
}
