/*
 * Dagger factory that supplies the DiffUtil.ItemCallback used to compare view-menu adapter items.
 * It comes from ViewMenuFeatureModule.provideDiffCallback with no other inputs. The module is its
 * only state, so each get() simply delegates to provideInstance.
 */
package com.evtetec.viewMenu.injection;

import androidx.recyclerview.widget.DiffUtil;

import com.evtetec.model.core.SelectableItem;
import com.evtetec.pinwheel.v2.AdapterItem;
import com.evtetec.viewMenu.data.ViewTapAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This bound type matches the callbackProvider that ViewMenuAdapterFactory consumes.
 */
public final class ViewMenuDiffCallbackFactory implements
    Factory<DiffUtil.ItemCallback<AdapterItem<? extends SelectableItem, ViewTapAction, ?>>> {
  private final ViewMenuFeatureModule module;

  public ViewMenuDiffCallbackFactory(ViewMenuFeatureModule module) {
    this.module = module;
  }

  @Override
  public DiffUtil.ItemCallback<AdapterItem<? extends SelectableItem, ViewTapAction, ?>> get() {
    return provideInstance(module);
  }

  public static DiffUtil.ItemCallback<AdapterItem<? extends SelectableItem, ViewTapAction, ?>> provideInstance(
      ViewMenuFeatureModule module) {
    // A null callback throws NullPointerException instead of being handed to an adapter.
    return Preconditions.checkNotNullFromProvides(module.provideDiffCallback());
  }

  public static ViewMenuDiffCallbackFactory create(ViewMenuFeatureModule module) {
    return new ViewMenuDiffCallbackFactory(module);
  }
}
