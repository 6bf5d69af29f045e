/*
 * Produces a SearchComponent by handing a resolved SearchComponent.Builder and SearchDependencies
 * to SearchComponentProvider.buildComponent. get() resolves the builder before the dependencies,
 * because Java evaluates arguments left to right. The built component is checked for null before
 * it is returned.
 */
package com.evtetec.search.libsearch.search.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SearchRouteFactory implements Factory<SearchComponent> {
  private final SearchComponentProvider module;

  /**
   * Only a provider is kept, so get() obtains a builder from it on each call instead of holding a
   * single builder.
   */
  private final Provider<SearchComponent.Builder> builder;

  private final Provider<SearchDependencies> dependency;

  public SearchRouteFactory(SearchComponentProvider module, Provider<SearchComponent.Builder> builder,
      Provider<SearchDependencies> dependency) {
    this.module = module;
    this.builder = builder;
    this.dependency = dependency;
  }

  @Override
  public SearchComponent get() {
    return provideRoute(module, builder.get(), dependency.get());
  }

  public static SearchRouteFactory create(SearchComponentProvider module, Provider<SearchComponent.Builder> builder,
      Provider<SearchDependencies> dependency) {
    return new SearchRouteFactory(module, builder, dependency);
  }

  public static SearchComponent provideRoute(SearchComponentProvider instance, SearchComponent.Builder builder,
      SearchDependencies dependency) {
    return Preconditions.checkNotNullFromProvides(instance.buildComponent(builder, dependency));
  }
}
