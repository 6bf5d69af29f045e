/*
 * Hands out the ComponentCatalog held by EntitySelectionDependencies. Each get() asks the
 * dependencies object again through the static proxy, which throws NullPointerException if
 * getComponentCatalog returns null.
 */
package com.evtetec.entityselection.injection;

import com.evtetec.prism.card.ComponentCatalog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CardProvider implements Factory<ComponentCatalog> {
  private final EntitySelectionDependencies module;

  public CardProvider(EntitySelectionDependencies module) {
    this.module = module;
  }

  @Override
  public ComponentCatalog get() {
    return proxyProvideCard(module);
  }

  public static CardProvider create(EntitySelectionDependencies module) {
    return new CardProvider(module);
  }

  public static ComponentCatalog proxyProvideCard(EntitySelectionDependencies instance) {
    // Nothing is cached, so repeated calls return whatever getComponentCatalog returns at each
    // call.
    return Preconditions.checkNotNullFromProvides(instance.getComponentCatalog());
  }
}
