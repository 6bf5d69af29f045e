/*
 * Supplies ViewMenuDependencies by passing ComponentFeedDependencies to
 * ComponentFeedMenuModule.provideViewMenuComponent. create and the constructor only store the
 * module and the Provider, so no dependencies are fetched until get runs. Both get and the static
 * provideViewMenu throw NullPointerException if the module returns null.
 */
package com.evtetec.componentfeed.injection;

import com.evtetec.componentfeed.ComponentFeedDependencies;
import com.evtetec.viewMenu.injection.ViewMenuDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewMenuFactory implements Factory<ViewMenuDependencies> {
  private final ComponentFeedMenuModule menuModule;
  private final Provider<ComponentFeedDependencies> feedDependencies;

  public ViewMenuFactory(ComponentFeedMenuModule menuModule,
      Provider<ComponentFeedDependencies> feedDependencies) {
    this.menuModule = menuModule;
    this.feedDependencies = feedDependencies;
  }

  @Override public ViewMenuDependencies get() {
    // The Provider is queried on every get, so repeated calls see whatever instance the Provider
    // hands out each time.
    return provideViewMenu(menuModule, feedDependencies.get());
  }

  public static ViewMenuFactory create(ComponentFeedMenuModule menuModule,
      Provider<ComponentFeedDependencies> feedDependencies) {
    return new ViewMenuFactory(menuModule, feedDependencies);
  }

  public static ViewMenuDependencies provideViewMenu(ComponentFeedMenuModule instance,
      ComponentFeedDependencies componentFeedDependencies) {
    return Preconditions.checkNotNullFromProvides(instance.provideViewMenuComponent(componentFeedDependencies));
  }
}
