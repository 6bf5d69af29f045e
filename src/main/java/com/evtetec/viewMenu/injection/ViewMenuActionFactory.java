/*
 * Dagger factory that produces a ViewMenuAction from the SelectableItem list given by
 * itemsProvider, through ViewMenuFeatureModule.provideViewState. get() reads the list on each call
 * and delegates to provideInstance, which rejects a null result.
 */
package com.evtetec.viewMenu.injection;

import com.evtetec.model.core.SelectableItem;
import com.evtetec.viewMenu.view.ViewMenuAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class ViewMenuActionFactory implements Factory<ViewMenuAction> {
  private final ViewMenuFeatureModule module;

  private final Provider<List<SelectableItem>> itemsProvider;

  public ViewMenuActionFactory(ViewMenuFeatureModule module,
      Provider<List<SelectableItem>> itemsProvider) {
    this.module = module;
    this.itemsProvider = itemsProvider;
  }

  @Override
  public ViewMenuAction get() {
    return provideInstance(module, itemsProvider.get());
  }

  public static ViewMenuAction provideInstance(ViewMenuFeatureModule module,
      List<SelectableItem> items) {
    // The list, even an empty one, is passed on unchanged; only a null return from the module is
    // checked here.
    return Preconditions.checkNotNullFromProvides(module.provideViewState(items));
  }

  public static ViewMenuActionFactory create(ViewMenuFeatureModule module,
      Provider<List<SelectableItem>> itemsProvider) {
    return new ViewMenuActionFactory(module, itemsProvider);
  }
}
