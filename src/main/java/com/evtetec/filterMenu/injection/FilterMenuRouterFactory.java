package com.evtetec.filterMenu.injection;

import com.evtetec.filterMenu.FilterMenuFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Produces a FilterMenuComponent from buildComponent, feeding it a builder, the dependencies and
 * the fragment. No component is kept.
 */
public final class FilterMenuRouterFactory implements Factory<FilterMenuComponent> {
  private final FilterMenuComponentModule module;

  private final Provider<FilterMenuComponent.Builder> builderProvider;

  private final Provider<FilterMenuDependencies> moduleProvider;

  private final Provider<FilterMenuFragment> filterMenuProvider;

  public FilterMenuRouterFactory(FilterMenuComponentModule module,
      Provider<FilterMenuComponent.Builder> builderProvider, Provider<FilterMenuDependencies> moduleProvider,
      Provider<FilterMenuFragment> filterMenuProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.moduleProvider = moduleProvider;
    this.filterMenuProvider = filterMenuProvider;
  }

  public static FilterMenuRouterFactory create(FilterMenuComponentModule module,
      Provider<FilterMenuComponent.Builder> builderProvider, Provider<FilterMenuDependencies> moduleProvider,
      Provider<FilterMenuFragment> filterMenuProvider) {
    return new FilterMenuRouterFactory(module, builderProvider, moduleProvider, filterMenuProvider);
  }

  /**
   * Parameters named ...Provider carry already resolved values, not providers.
   */
  public static FilterMenuComponent provideFilterMenuRouter(FilterMenuComponentModule module,
      FilterMenuComponent.Builder builderProvider, FilterMenuDependencies moduleProvider,
      FilterMenuFragment filterMenuProvider) {
    return Preconditions.checkNotNullFromProvides(module.buildComponent(builderProvider, moduleProvider, filterMenuProvider));
  }

  @Override
  public FilterMenuComponent get() {
    // Providers are resolved in the order builder, dependencies, fragment on every call.
    return provideFilterMenuRouter(module, builderProvider.get(), moduleProvider.get(), filterMenuProvider.get());
  }
}
