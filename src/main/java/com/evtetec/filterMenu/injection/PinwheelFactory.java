/*
 * Dagger factory that creates the PinwheelAdapter for FilterItem and FilterEvent. It passes a
 * DiffUtil item callback and a StringHelper to FilterMenuInjection.providePinwheelAdapter. Both
 * inputs come from providers that are called only in get, and the static providePinwheel rejects a
 * null adapter through Dagger's null check. FilterMenuControllerFactory consumes an adapter of
 * exactly this type.
 */
package com.evtetec.filterMenu.injection;

import androidx.recyclerview.widget.DiffUtil;

import com.evtetec.filterMenu.data.FilterEvent;
import com.evtetec.helper.app.StringHelper;
import com.evtetec.model.core.FilterItem;
import com.evtetec.pinwheel.v2.AdapterItem;
import com.evtetec.pinwheel.v2.PinwheelAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PinwheelFactory implements Factory<PinwheelAdapter<FilterItem, FilterEvent>> {
  private final FilterMenuInjection module;

  /**
   * Its type matches what DiffCallbackFactory supplies, so the adapter compares items with the
   * callback from FilterMenuInjection.provideDiffCallback.
   */
  private final Provider<DiffUtil.ItemCallback<AdapterItem<? extends FilterItem, FilterEvent, ?>>> diffCallbackProvider;

  private final Provider<StringHelper> stringHelperProvider;

  public PinwheelFactory(FilterMenuInjection module,
      Provider<DiffUtil.ItemCallback<AdapterItem<? extends FilterItem, FilterEvent, ?>>> diffCallbackProvider,
      Provider<StringHelper> stringHelperProvider) {
    this.module = module;
    this.diffCallbackProvider = diffCallbackProvider;
    this.stringHelperProvider = stringHelperProvider;
  }

  public static PinwheelFactory create(FilterMenuInjection module,
      Provider<DiffUtil.ItemCallback<AdapterItem<? extends FilterItem, FilterEvent, ?>>> diffCallbackProvider,
      Provider<StringHelper> stringHelperProvider) {
    return new PinwheelFactory(module, diffCallbackProvider, stringHelperProvider);
  }

  public static PinwheelAdapter<FilterItem, FilterEvent> providePinwheel(
      FilterMenuInjection module,
      DiffUtil.ItemCallback<AdapterItem<? extends FilterItem, FilterEvent, ?>> diffCallback,
      StringHelper stringHelper) {
    return Preconditions.checkNotNullFromProvides(module.providePinwheelAdapter(diffCallback, stringHelper));
  }

  @Override
  public PinwheelAdapter<FilterItem, FilterEvent> get() {
    // The diff callback is requested before the StringHelper, and each get builds a new adapter
    // from freshly provided inputs.
    return providePinwheel(module, diffCallbackProvider.get(), stringHelperProvider.get());
  }
}
