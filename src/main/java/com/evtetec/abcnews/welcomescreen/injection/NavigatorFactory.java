/*
 * Supplies LoginNavigator from WelcomeScreenDependencies.getEntitySelectionNavigator. Every get()
 * goes through the static provideNavigator, which calls the getter anew and throws
 * NullPointerException when it yields null rather than passing the null on.
 */
package com.evtetec.abcnews.welcomescreen.injection;

import com.evtetec.navigation.LoginNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigatorFactory implements Factory<LoginNavigator> {
  private final WelcomeScreenDependencies module;

  public NavigatorFactory(WelcomeScreenDependencies module) {
    this.module = module;
  }

  public static NavigatorFactory create(WelcomeScreenDependencies module) {
    return new NavigatorFactory(module);
  }

  public static LoginNavigator provideNavigator(WelcomeScreenDependencies module) {
    return Preconditions.checkNotNullFromProvides(module.getEntitySelectionNavigator());
  }

  @Override
  public LoginNavigator get() {
    return provideNavigator(module);
  }
}
