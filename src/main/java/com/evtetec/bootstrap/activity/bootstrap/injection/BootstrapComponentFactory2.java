/*
 * Builds a BootstrapComponent from a component builder and a BootstrapDependencies, both pulled
 * from providers when get() runs and handed to BootstrapComponentFactory.createComponent. The
 * field named module holds that BootstrapComponentFactory, not a BootstrapModule. The null check
 * sits in the static proxyProvideComponent, so get() and direct static callers both reject a null
 * component in the same way.
 */
package com.evtetec.bootstrap.activity.bootstrap.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BootstrapComponentFactory2 implements Factory<BootstrapComponent> {
  private final BootstrapComponentFactory module;

  /**
   * Resolved on each get() and passed to createComponent together with the dependencies. This
   * factory keeps no builder between calls.
   */
  private final Provider<BootstrapComponent.BootstrapComponentBuilder> componentBuilderProvider;

  private final Provider<BootstrapDependencies> dependenciesProvider;

  public BootstrapComponentFactory2(
      BootstrapComponentFactory module,
      Provider<BootstrapComponent.BootstrapComponentBuilder> componentBuilderProvider,
      Provider<BootstrapDependencies> dependenciesProvider) {
    this.module = module;
    this.componentBuilderProvider = componentBuilderProvider;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public BootstrapComponent get() {
    return proxyProvideComponent(
        module, componentBuilderProvider.get(), dependenciesProvider.get());
  }

  public static BootstrapComponentFactory2 create(
      BootstrapComponentFactory module,
      Provider<BootstrapComponent.BootstrapComponentBuilder> componentBuilderProvider,
      Provider<BootstrapDependencies> dependenciesProvider) {
    return new BootstrapComponentFactory2(module, componentBuilderProvider, dependenciesProvider);
  }

  public static BootstrapComponent proxyProvideComponent(
      BootstrapComponentFactory instance,
      BootstrapComponent.BootstrapComponentBuilder componentBuilder,
      BootstrapDependencies dependencies) {
    return Preconditions.checkNotNullFromProvides(instance.createComponent(componentBuilder, dependencies));
  }
}
