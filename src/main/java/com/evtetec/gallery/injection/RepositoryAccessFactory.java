/*
 * Supplies the ContentRepository from ImageGalleryDependencies.getImageGalleryRepository and holds
 * no providers. get() calls proxyRepository, which queries the dependencies on each call and
 * throws NullPointerException if they return null.
 */
package com.evtetec.gallery.injection;

import com.evtetec.model.core.repository.ContentRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryAccessFactory implements Factory<ContentRepository> {
  private final ImageGalleryDependencies dependencies;

  public RepositoryAccessFactory(ImageGalleryDependencies dependencies) {
    this.dependencies = dependencies;
  }

  public static RepositoryAccessFactory create(ImageGalleryDependencies dependencies) {
    return new RepositoryAccessFactory(dependencies);
  }

  public static ContentRepository proxyRepository(ImageGalleryDependencies dependencies) {
    return Preconditions.checkNotNullFromProvides(dependencies.getImageGalleryRepository());
  }

  @Override
  public ContentRepository get() {
    return proxyRepository(dependencies);
  }
}
