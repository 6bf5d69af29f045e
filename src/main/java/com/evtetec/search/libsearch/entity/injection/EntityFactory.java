/*
 * Supplies a CollectionItem to Dagger by calling getTopicRepository on an EntityDependencies
 * instance each time get is called.
 */
package com.evtetec.search.libsearch.entity.injection;

import com.evtetec.model.entity.CollectionItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EntityFactory implements Factory<CollectionItem> {
  private final EntityDependencies module;

  public EntityFactory(EntityDependencies module) {
    this.module = module;
  }

  public static EntityFactory create(EntityDependencies module) {
    return new EntityFactory(module);
  }

  /**
   * Proxies {@link EntityDependencies#getTopicRepository()}.
   */
  public static CollectionItem provideEntity(EntityDependencies instance) {
    // Throws NullPointerException if getTopicRepository returns null, so get never returns null.
    return Preconditions.checkNotNullFromProvides(instance.getTopicRepository());
  }

  @Override
  public CollectionItem get() {
    return provideEntity(module);
  }
}
