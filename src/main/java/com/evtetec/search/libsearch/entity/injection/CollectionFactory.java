/*
 * Supplies a ModelCollection to Dagger by asking an EntityDependencies instance for its collection
 * repository each time get is called. The static create and provideCollection methods let callers
 * build the factory or make the same call without one.
 */
package com.evtetec.search.libsearch.entity.injection;

import com.evtetec.model.collection.ModelCollection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CollectionFactory implements Factory<ModelCollection> {
  private final EntityDependencies module;

  public CollectionFactory(EntityDependencies module) {
    this.module = module;
  }

  public static CollectionFactory create(EntityDependencies module) {
    return new CollectionFactory(module);
  }

  /**
   * Proxies {@link EntityDependencies#getCollectionRepository()}.
   */
  public static ModelCollection provideCollection(EntityDependencies instance) {
    // Throws NullPointerException if getCollectionRepository returns null, so get never returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.getCollectionRepository());
  }

  @Override
  public ModelCollection get() {
    return provideCollection(module);
  }
}
