/*
 * Dagger factory that builds the ViewMenuComponent by handing a component builder, the
 * ViewMenuDependencies and the ViewMenuFragment to ViewMenuModule.buildComponent. It draws on
 * three providers, all resolved inside get(), and the module's result is null-checked before it is
 * returned.
 */
package com.evtetec.viewMenu.injection;

import com.evtetec.viewMenu.ViewMenuFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewMenuComponentFactory implements Factory<ViewMenuComponent> {
  private final ViewMenuModule module;

  /**
   * The builder is injected rather than created here, so its concrete type is whatever the graph
   * binds for ViewMenuComponentBuilder.
   */
  private final Provider<ViewMenuComponent.ViewMenuComponentBuilder> builderProvider;

  private final Provider<ViewMenuDependencies> dependenciesProvider;

  private final Provider<ViewMenuFragment> fragmentProvider;

  public ViewMenuComponentFactory(ViewMenuModule module,
      Provider<ViewMenuComponent.ViewMenuComponentBuilder> builderProvider,
      Provider<ViewMenuDependencies> dependenciesProvider,
      Provider<ViewMenuFragment> fragmentProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.dependenciesProvider = dependenciesProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ViewMenuComponent get() {
    // Providers are read left to right: builder, then dependencies, then fragment. Any work done
    // to obtain one therefore finishes before the next is requested, and a failure in an earlier
    // provider stops the later ones from being queried.
    return provideInstance(module, builderProvider.get(), dependenciesProvider.get(), fragmentProvider.get());
  }

  public static ViewMenuComponent provideInstance(ViewMenuModule module,
      ViewMenuComponent.ViewMenuComponentBuilder builder,
      ViewMenuDependencies dependencies,
      ViewMenuFragment fragment) {
    // The module decides how the three parts are combined; a null component throws
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.buildComponent(builder, dependencies, fragment));
  }

  public static ViewMenuComponentFactory create(ViewMenuModule module,
      Provider<ViewMenuComponent.ViewMenuComponentBuilder> builderProvider,
      Provider<ViewMenuDependencies> dependenciesProvider,
      Provider<ViewMenuFragment> fragmentProvider) {
    return new ViewMenuComponentFactory(module, builderProvider, dependenciesProvider, fragmentProvider);
  }
}
