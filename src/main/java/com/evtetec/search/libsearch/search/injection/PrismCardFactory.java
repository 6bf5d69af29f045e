/*
 * Exposes the ComponentCatalog that SearchDependencies returns from getParentComponentCatalog,
 * reading it again on each get() call.
 */
package com.evtetec.search.libsearch.search.injection;

import com.evtetec.prism.card.ComponentCatalog;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrismCardFactory implements Factory<ComponentCatalog> {
  private final SearchDependencies module;

  public PrismCardFactory(SearchDependencies module) {
    this.module = module;
  }

  @Override
  public ComponentCatalog get() {
    return provideCardFactory(module);
  }

  public static PrismCardFactory create(SearchDependencies module) {
    return new PrismCardFactory(module);
  }

  public static ComponentCatalog provideCardFactory(SearchDependencies instance) {
    // If getParentComponentCatalog returns null, checkNotNullFromProvides throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.getParentComponentCatalog());
  }
}
