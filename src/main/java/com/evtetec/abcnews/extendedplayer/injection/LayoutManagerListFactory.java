/*
 * Supplies a ShelfFactory that the layout module's provideLayoutConfiguration builds from a
 * PrismLayoutConfiguration. The configuration is read from its provider on each get() and passed
 * straight through. The module's result is null-checked and not cached, so each call returns
 * whatever the module gives for the current configuration.
 */
package com.evtetec.abcnews.extendedplayer.injection;

import com.evtetec.prism.cards.compose.ui.lists.ShelfFactory;
import com.evtetec.prism.cards.ui.layoutmanager.PrismLayoutConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LayoutManagerListFactory implements Factory<ShelfFactory> {
  private final ExtendedPlayerLayoutModule module;

  private final Provider<PrismLayoutConfiguration> layoutConfigurationProvider;

  public LayoutManagerListFactory(ExtendedPlayerLayoutModule module,
      Provider<PrismLayoutConfiguration> layoutConfigurationProvider) {
    this.module = module;
    this.layoutConfigurationProvider = layoutConfigurationProvider;
  }

  public static LayoutManagerListFactory create(ExtendedPlayerLayoutModule module,
      Provider<PrismLayoutConfiguration> layoutConfigurationProvider) {
    return new LayoutManagerListFactory(module, layoutConfigurationProvider);
  }

  /**
   * Static form that takes an already resolved configuration; it applies the same null check as
   * get().
   */
  public static ShelfFactory provideListAdapter(
      ExtendedPlayerLayoutModule module, PrismLayoutConfiguration layoutConfiguration) {
    return Preconditions.checkNotNullFromProvides(module.provideLayoutConfiguration(layoutConfiguration));
  }

  @Override
  public ShelfFactory get() {
    return provideListAdapter(module, layoutConfigurationProvider.get());
  }
}
