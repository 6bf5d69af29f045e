/*
 * Picks the first HomeAction for the home screen: a String from nameProvider and the
 * HomeDependencies are fetched on each get() and passed to HomeModule2.createInitialTab. The
 * module's result must be non-null, otherwise NullPointerException is thrown.
 */
package com.evtetec.activity.home.injection;

import com.evtetec.activity.home.view.HomeAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeViewFactory implements Factory<HomeAction> {
  private final HomeModule2 component;

  /**
   * Resolved on every get(). The String it yields is the name handed to createInitialTab, and this
   * factory does not check it for null or empty.
   */
  private final Provider<String> nameProvider;

  private final Provider<HomeDependencies> dependencyProvider;

  public HomeViewFactory(
      HomeModule2 component,
      Provider<String> nameProvider,
      Provider<HomeDependencies> dependencyProvider) {
    this.component = component;
    this.nameProvider = nameProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public HomeAction get() {
    return proxyProvideView(component, nameProvider.get(), dependencyProvider.get());
  }

  public static HomeViewFactory create(
      HomeModule2 component,
      Provider<String> nameProvider,
      Provider<HomeDependencies> dependencyProvider) {
    return new HomeViewFactory(component, nameProvider, dependencyProvider);
  }

  public static HomeAction proxyProvideView(
      HomeModule2 instance, String name, HomeDependencies dependencies) {
    return Preconditions.checkNotNullFromProvides(instance.createInitialTab(name, dependencies));
  }
}
