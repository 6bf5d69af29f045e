/*
 * Exposes EntitySelectionDependencies.getHomeNavigator as a Factory of CollectionNavigator and
 * throws NullPointerException when it returns null. NavigationStoreProvider consumes this type.
 */
package com.evtetec.entityselection.injection;

import com.evtetec.navigation.CollectionNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigatorProvider implements Factory<CollectionNavigator> {
  private final EntitySelectionDependencies module;

  public NavigatorProvider(EntitySelectionDependencies module) {
    this.module = module;
  }

  @Override
  public CollectionNavigator get() {
    return proxyProvideNavigator(module);
  }

  public static NavigatorProvider create(EntitySelectionDependencies module) {
    return new NavigatorProvider(module);
  }

  public static CollectionNavigator proxyProvideNavigator(EntitySelectionDependencies instance) {
    // getHomeNavigator runs on each get(); nothing is kept.
    return Preconditions.checkNotNullFromProvides(instance.getHomeNavigator());
  }
}
