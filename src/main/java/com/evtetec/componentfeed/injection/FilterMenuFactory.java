/*
 * Supplies FilterMenuDependencies by passing ComponentFeedDependencies to
 * ComponentFeedMenuModule.provideFilterMenuComponent. create and the constructor only store the
 * module and the Provider, so no dependencies are fetched until get runs. Both get and the static
 * provideFilterMenu throw NullPointerException if the module returns null.
 */
package com.evtetec.componentfeed.injection;

import com.evtetec.componentfeed.ComponentFeedDependencies;
import com.evtetec.filterMenu.injection.FilterMenuDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FilterMenuFactory implements Factory<FilterMenuDependencies> {
  private final ComponentFeedMenuModule menuModule;
  private final Provider<ComponentFeedDependencies> feedDependencies;

  public FilterMenuFactory(ComponentFeedMenuModule menuModule,
      Provider<ComponentFeedDependencies> feedDependencies) {
    this.menuModule = menuModule;
    this.feedDependencies = feedDependencies;
  }

  @Override public FilterMenuDependencies get() {
    // The Provider is queried on every get, so repeated calls see whatever instance the Provider
    // hands out each time.
    return provideFilterMenu(menuModule, feedDependencies.get());
  }

  public static FilterMenuFactory create(ComponentFeedMenuModule menuModule,
      Provider<ComponentFeedDependencies> feedDependencies) {
    return new FilterMenuFactory(menuModule, feedDependencies);
  }

  public static FilterMenuDependencies provideFilterMenu(ComponentFeedMenuModule instance,
      ComponentFeedDependencies componentFeedDependencies) {
    return Preconditions.checkNotNullFromProvides(instance.provideFilterMenuComponent(componentFeedDependencies));
  }
}
