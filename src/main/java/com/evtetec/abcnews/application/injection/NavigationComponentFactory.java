/*
 * Creates a NavigationComponent by passing a NavigationComponent.Builder, fetched from its
 * provider when get() runs, to LocalServiceModule.provideNavigationComponent. create and the
 * constructor wire it the same way, and the static proxy serves callers already holding a builder.
 */
package com.evtetec.abcnews.application.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NavigationComponentFactory implements Factory<NavigationComponent> {
  private final LocalServiceModule module;

  private final Provider<NavigationComponent.Builder> builderProvider;

  public NavigationComponentFactory(LocalServiceModule module,
      Provider<NavigationComponent.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  public static NavigationComponentFactory create(LocalServiceModule module,
      Provider<NavigationComponent.Builder> builderProvider) {
    return new NavigationComponentFactory(module, builderProvider);
  }

  public static NavigationComponent proxyProvideNavigationComponent(LocalServiceModule instance,
      NavigationComponent.Builder builder) {
    // A null component from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNavigationComponent(builder));
  }

  @Override
  public NavigationComponent get() {
    return proxyProvideNavigationComponent(module, builderProvider.get());
  }
}
