/*
 * Produces a ListRenderer by passing a PrismLayoutConfiguration to
 * ComponentFeedDependenciesModule.provideListFactory, fetching the configuration from its provider
 * on each get(). ComponentFeedPresenterFactory takes this type as an input.
 */
package com.evtetec.abcnews.application.componentfeed.injection;

import com.evtetec.prism.cards.compose.ui.lists.ListRenderer;
import com.evtetec.prism.cards.ui.layoutmanager.PrismLayoutConfiguration;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComposeListFactory implements Factory<ListRenderer> {
  private final ComponentFeedDependenciesModule module;

  private final Provider<PrismLayoutConfiguration> layoutConfigurationProvider;

  public ComposeListFactory(ComponentFeedDependenciesModule module,
      Provider<PrismLayoutConfiguration> layoutConfigurationProvider) {
    this.module = module;
    this.layoutConfigurationProvider = layoutConfigurationProvider;
  }

  public static ComposeListFactory create(ComponentFeedDependenciesModule module,
      Provider<PrismLayoutConfiguration> layoutConfigurationProvider) {
    return new ComposeListFactory(module, layoutConfigurationProvider);
  }

  public static ListRenderer provideComposeList(ComponentFeedDependenciesModule instance,
      PrismLayoutConfiguration layoutConfiguration) {
    // The module method is named provideListFactory, yet it returns the ListRenderer itself. A
    // null return throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideListFactory(layoutConfiguration));
  }

  @Override
  public ListRenderer get() {
    // A fresh layout configuration is requested on every call, and the module is called again each
    // time, so any sharing of renderers is up to the module.
    return provideComposeList(module, layoutConfigurationProvider.get());
  }
}
