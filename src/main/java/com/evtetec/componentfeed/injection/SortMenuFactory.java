/*
 * Supplies SortMenuDependencies by passing ComponentFeedDependencies to
 * ComponentFeedMenuModule.provideSortMenuComponent. create and the constructor only store the
 * module and the Provider, so no dependencies are fetched until get runs. Both get and the static
 * provideSortMenu throw NullPointerException if the module returns null.
 */
package com.evtetec.componentfeed.injection;

import com.evtetec.componentfeed.ComponentFeedDependencies;
import com.evtetec.sortMenu.injection.SortMenuDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SortMenuFactory implements Factory<SortMenuDependencies> {
  private final ComponentFeedMenuModule menuModule;
  private final Provider<ComponentFeedDependencies> feedDependencies;

  public SortMenuFactory(ComponentFeedMenuModule menuModule,
      Provider<ComponentFeedDependencies> feedDependencies) {
    this.menuModule = menuModule;
    this.feedDependencies = feedDependencies;
  }

  @Override public SortMenuDependencies get() {
    // The Provider is queried on every get, so repeated calls see whatever instance the Provider
    // hands out each time.
    return provideSortMenu(menuModule, feedDependencies.get());
  }

  public static SortMenuFactory create(ComponentFeedMenuModule menuModule,
      Provider<ComponentFeedDependencies> feedDependencies) {
    return new SortMenuFactory(menuModule, feedDependencies);
  }

  public static SortMenuDependencies provideSortMenu(ComponentFeedMenuModule instance,
      ComponentFeedDependencies componentFeedDependencies) {
    return Preconditions.checkNotNullFromProvides(instance.provideSortMenuComponent(componentFeedDependencies));
  }
}
