/*
 * Wraps an EntityLayoutApi into an EntityLayoutRepository through ComponentFeedRepositoryModule.
 * The abstract class keeps no state and exposes only this static method.
 */
package com.evtetec.abcnews.application.componentfeed.injection;

import com.evtetec.abcnews.application.componentfeed.repository.EntityLayoutRepository;
import com.evtetec.api.unison.entity.layout.EntityLayoutApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class EntityLayoutRepositoryFactory implements Factory<EntityLayoutRepository> {
  public static EntityLayoutRepository provideRepository(ComponentFeedRepositoryModule instance,
      EntityLayoutApi entityLayoutApi) {
    // Throws a NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideEntityLayoutRepository(entityLayoutApi));
  }
}
