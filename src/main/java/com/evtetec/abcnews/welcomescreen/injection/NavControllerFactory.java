/*
 * Binds CollectionNavigator to whatever WelcomeScreenDependencies.getHomeNavigator returns. The
 * static provideNavController is the single path, and it is used by get() as well. It turns a null
 * return into a NullPointerException, so injected navigators are never null.
 */
package com.evtetec.abcnews.welcomescreen.injection;

import com.evtetec.navigation.CollectionNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavControllerFactory implements Factory<CollectionNavigator> {
  private final WelcomeScreenDependencies module;

  public NavControllerFactory(WelcomeScreenDependencies module) {
    this.module = module;
  }

  public static NavControllerFactory create(WelcomeScreenDependencies module) {
    return new NavControllerFactory(module);
  }

  public static CollectionNavigator provideNavController(WelcomeScreenDependencies module) {
    return Preconditions.checkNotNullFromProvides(module.getHomeNavigator());
  }

  @Override
  public CollectionNavigator get() {
    return provideNavController(module);
  }
}
