/*
 * Supplies a ComponentCatalog to Dagger by calling getParentComponentCatalog on an
 * EntityDependencies instance each time get is called, with create and providePrismCard offering
 * the same call statically.
 */
package com.evtetec.search.libsearch.entity.injection;

import com.evtetec.prism.card.ComponentCatalog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrismCardFactory implements Factory<ComponentCatalog> {
  private final EntityDependencies module;

  public PrismCardFactory(EntityDependencies module) {
    this.module = module;
  }

  public static PrismCardFactory create(EntityDependencies module) {
    return new PrismCardFactory(module);
  }

  /**
   * Proxies {@link EntityDependencies#getParentComponentCatalog()}.
   */
  public static ComponentCatalog providePrismCard(EntityDependencies instance) {
    // Throws NullPointerException if getParentComponentCatalog returns null, so get never returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.getParentComponentCatalog());
  }

  @Override
  public ComponentCatalog get() {
    return providePrismCard(module);
  }
}
