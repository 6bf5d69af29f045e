package com.evtetec.abcnews.extendedplayer.injection;

import com.evtetec.prism.cards.compose.ui.lists.ShelfFactory;
import com.evtetec.prism.cards.ui.layoutmanager.PrismLayoutConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ShelfFactory from a PrismLayoutConfiguration via the module's
 * provideLayoutConfiguration.
 */
public final class LayoutManagerListFactory implements Factory<ShelfFactory> {
  private final ExtendedPlayerLayoutModule module;

  private final Provider<PrismLayoutConfiguration> layoutManagerProvider;

  public LayoutManagerListFactory(ExtendedPlayerLayoutModule module,
      Provider<PrismLayoutConfiguration> layoutManagerProvider) {
    this.module = module;
    this.layoutManagerProvider = layoutManagerProvider;
  }

  public static LayoutManagerListFactory create(ExtendedPlayerLayoutModule module,
      Provider<PrismLayoutConfiguration> layoutManagerProvider) {
    return new LayoutManagerListFactory(module, layoutManagerProvider);
  }

  /**
   * Returns the module's ShelfFactory for the given layout configuration. A null result throws
   * NullPointerException.
   */
  public static ShelfFactory provideListAdapter(
      ExtendedPlayerLayoutModule module, PrismLayoutConfiguration layoutManager) {
    return Preconditions.checkNotNullFromProvides(module.provideLayoutConfiguration(layoutManager));
  }

  @Override
  public ShelfFactory get() {
    return provideListAdapter(module, layoutManagerProvider.get());
  }
}
