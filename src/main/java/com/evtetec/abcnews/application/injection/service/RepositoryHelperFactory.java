/*
 * Supplies the AssociatedStoreRegistry from AssociatedEntityModule with no other dependencies. Its
 * type is the helper that ArticleStoreFactory2 and VideoStoreFactory pass into their stores.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.abcnews.application.repository.helper.AssociatedStoreRegistry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryHelperFactory implements Factory<AssociatedStoreRegistry> {
  private final AssociatedEntityModule module;

  public RepositoryHelperFactory(AssociatedEntityModule module) {
    this.module = module;
  }

  @Override
  public AssociatedStoreRegistry get() {
    return provideRepositoryHelper(module);
  }

  public static RepositoryHelperFactory create(AssociatedEntityModule module) {
    return new RepositoryHelperFactory(module);
  }

  /**
   * Delegates to provideAssociatedEntityStoreRegistry and throws NullPointerException on null.
   */
  public static AssociatedStoreRegistry provideRepositoryHelper(AssociatedEntityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAssociatedEntityStoreRegistry());
  }
}
