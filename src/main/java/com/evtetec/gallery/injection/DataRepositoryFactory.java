/*
 * Exposes the BookmarkRepository held by the component's dependencies and asks them again on each
 * get().
 */
package com.evtetec.gallery.injection;

import com.evtetec.gallery.data.BookmarkRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies BookmarkRepository from getImageGalleryBannerRepository() on the dependencies. It takes
 * no providers.
 */
public final class DataRepositoryFactory implements Factory<BookmarkRepository> {
  /**
   * The only state, set once in the constructor.
   */
  private final ImageGalleryDependencies dependencies;

  public DataRepositoryFactory(ImageGalleryDependencies dependencies) {
    this.dependencies = dependencies;
  }

  public static DataRepositoryFactory create(ImageGalleryDependencies dependencies) {
    return new DataRepositoryFactory(dependencies);
  }

  public static BookmarkRepository proxyDataRepository(ImageGalleryDependencies dependencies) {
    // A null from the dependencies throws NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(dependencies.getImageGalleryBannerRepository());
  }

  @Override
  public BookmarkRepository get() {
    return proxyDataRepository(dependencies);
  }
}
