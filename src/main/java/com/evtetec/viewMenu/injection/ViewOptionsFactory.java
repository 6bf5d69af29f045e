/*
 * Dagger factory that reads the list of SelectableItem options out of a Bundle through
 * ViewMenuFeatureModule.readViewOptions. The Bundle comes from bundleProvider on each get(). The
 * resulting list has the type that ViewMenuActionFactory consumes through its itemsProvider.
 */
package com.evtetec.viewMenu.injection;

import android.os.Bundle;

import com.evtetec.model.core.SelectableItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class ViewOptionsFactory implements Factory<List<SelectableItem>> {
  private final ViewMenuFeatureModule module;

  private final Provider<Bundle> bundleProvider;

  public ViewOptionsFactory(ViewMenuFeatureModule module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public List<SelectableItem> get() {
    return provideInstance(module, bundleProvider.get());
  }

  public static List<SelectableItem> provideInstance(ViewMenuFeatureModule module,
      Bundle bundle) {
    // How a bundle with no options is handled is up to readViewOptions; only a null return is
    // rejected here, with NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.readViewOptions(bundle));
  }

  public static ViewOptionsFactory create(ViewMenuFeatureModule module,
      Provider<Bundle> bundleProvider) {
    return new ViewOptionsFactory(module, bundleProvider);
  }
}
