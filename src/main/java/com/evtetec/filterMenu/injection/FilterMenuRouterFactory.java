/*
 * Dagger factory that yields a FilterMenuComponent by handing a component builder, the
 * FilterMenuDependencies and the FilterMenuFragment to FilterMenuComponentModule.buildComponent.
 * On each get the three providers are resolved in that order. The results then pass to the static
 * provideFilterMenuRouter, which rejects a null component through Dagger's null check.
 */
package com.evtetec.filterMenu.injection;

import com.evtetec.filterMenu.FilterMenuFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FilterMenuRouterFactory implements Factory<FilterMenuComponent> {
  private final FilterMenuComponentModule module;

  /**
   * Requested anew on every get, so buildComponent receives whatever builder the provider returns
   * at that moment.
   */
  private final Provider<FilterMenuComponent.Builder> builderProvider;

  /**
   * The same dependencies type from which CourierFactory and MviViewModelFactory draw the courier
   * and the tracker.
   */
  private final Provider<FilterMenuDependencies> dependenciesProvider;

  private final Provider<FilterMenuFragment> fragmentProvider;

  public FilterMenuRouterFactory(FilterMenuComponentModule module,
      Provider<FilterMenuComponent.Builder> builderProvider, Provider<FilterMenuDependencies> dependenciesProvider,
      Provider<FilterMenuFragment> fragmentProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.dependenciesProvider = dependenciesProvider;
    this.fragmentProvider = fragmentProvider;
  }

  public static FilterMenuRouterFactory create(FilterMenuComponentModule module,
      Provider<FilterMenuComponent.Builder> builderProvider, Provider<FilterMenuDependencies> dependenciesProvider,
      Provider<FilterMenuFragment> fragmentProvider) {
    return new FilterMenuRouterFactory(module, builderProvider, dependenciesProvider, fragmentProvider);
  }

  public static FilterMenuComponent provideFilterMenuRouter(FilterMenuComponentModule module,
      FilterMenuComponent.Builder builder, FilterMenuDependencies dependencies,
      FilterMenuFragment fragment) {
    return Preconditions.checkNotNullFromProvides(module.buildComponent(builder, dependencies, fragment));
  }

  @Override
  public FilterMenuComponent get() {
    return provideFilterMenuRouter(module, builderProvider.get(), dependenciesProvider.get(), fragmentProvider.get());
  }
}
