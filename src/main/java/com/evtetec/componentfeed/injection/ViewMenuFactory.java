package com.evtetec.componentfeed.injection;

import com.evtetec.componentfeed.ComponentFeedDependencies2;
import com.evtetec.viewMenu.injection.ViewMenuDependencies;

import com.evtetec.componentfeed.injection.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ViewMenuDependencies from menuModule and the feed dependencies.
 */
public final class ViewMenuFactory implements Factory<ViewMenuDependencies> {
  private final ComponentFeedMenuModule menuModule;
  private final Provider<ComponentFeedDependencies2> feedDependencies;

  public ViewMenuFactory(ComponentFeedMenuModule menuModule,
      Provider<ComponentFeedDependencies2> feedDependencies) {
    this.menuModule = menuModule;
    this.feedDependencies = feedDependencies;
  }

  /**
   * The provider is read on every call, so each result is built from the dependencies current at
   * that moment.
   */
  @Override public ViewMenuDependencies get() {
    return provideViewMenu(menuModule, feedDependencies.get());
  }

  public static ViewMenuFactory create(ComponentFeedMenuModule menuModule,
      Provider<ComponentFeedDependencies2> feedDependencies) {
    return new ViewMenuFactory(menuModule, feedDependencies);
  }

  /**
   * Static form, usable without a factory. A null from provideViewMenuComponent throws
   * NullPointerException.
   */
  public static ViewMenuDependencies provideViewMenu(ComponentFeedMenuModule instance,
      ComponentFeedDependencies2 componentFeedDependencies) {
    return Preconditions.checkNotNullFromProvides(instance.provideViewMenuComponent(componentFeedDependencies));
  }
}
