package com.evtetec.componentfeed.injection;

import com.evtetec.componentfeed.ComponentFeedDependencies2;
import com.evtetec.filterMenu.injection.FilterMenuDependencies;

import com.evtetec.componentfeed.injection.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies FilterMenuDependencies from menuModule and the feed dependencies.
 */
public final class FilterMenuFactory implements Factory<FilterMenuDependencies> {
  private final ComponentFeedMenuModule menuModule;
  private final Provider<ComponentFeedDependencies2> feedDependencies;

  public FilterMenuFactory(ComponentFeedMenuModule menuModule,
      Provider<ComponentFeedDependencies2> feedDependencies) {
    this.menuModule = menuModule;
    this.feedDependencies = feedDependencies;
  }

  /**
   * The provider is read on every call, so each result is built from the dependencies current at
   * that moment.
   */
  @Override public FilterMenuDependencies get() {
    return provideFilterMenu(menuModule, feedDependencies.get());
  }

  public static FilterMenuFactory create(ComponentFeedMenuModule menuModule,
      Provider<ComponentFeedDependencies2> feedDependencies) {
    return new FilterMenuFactory(menuModule, feedDependencies);
  }

  /**
   * Static form, usable without a factory. A null from provideFilterMenuComponent throws
   * NullPointerException.
   */
  public static FilterMenuDependencies provideFilterMenu(ComponentFeedMenuModule instance,
      ComponentFeedDependencies2 componentFeedDependencies) {
    return Preconditions.checkNotNullFromProvides(instance.provideFilterMenuComponent(componentFeedDependencies));
  }
}
