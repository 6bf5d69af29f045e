/*
 * Supplies the ContentRemover returned by ImageGalleryDependencies.getMeteringRepository. It holds
 * only the dependencies and asks them again on each get(), so any caching is up to the
 * dependencies. A null result throws NullPointerException.
 */
package com.evtetec.gallery.injection;

import com.evtetec.model.core.repository.ContentRemover;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersistentRepositoryFactory implements Factory<ContentRemover> {
  private final ImageGalleryDependencies dependencies;

  public PersistentRepositoryFactory(ImageGalleryDependencies dependencies) {
    this.dependencies = dependencies;
  }

  public static PersistentRepositoryFactory create(ImageGalleryDependencies dependencies) {
    return new PersistentRepositoryFactory(dependencies);
  }

  public static ContentRemover proxyPersistentRepository(ImageGalleryDependencies dependencies) {
    return Preconditions.checkNotNullFromProvides(dependencies.getMeteringRepository());
  }

  @Override
  public ContentRemover get() {
    return proxyPersistentRepository(dependencies);
  }
}
