/*
 * Supplies a Storage<ImageGallery, String> from GalleryRepositoryModule.provideGalleryStorage.
 * That method takes no inputs, so this factory needs only the module.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.model.core.ImageGallery;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentStoreFactory2 implements Factory<com.evtetec.store.Storage<ImageGallery, String>> {
  private final GalleryRepositoryModule module;

  public ContentStoreFactory2(GalleryRepositoryModule module) {
    this.module = module;
  }

  @Override
  public com.evtetec.store.Storage<ImageGallery, String> get() {
    // Each call asks the module again, and whether the same Storage comes back depends on the
    // module method.
    return provideContentStore(module);
  }

  public static ContentStoreFactory2 create(GalleryRepositoryModule module) {
    return new ContentStoreFactory2(module);
  }

  public static com.evtetec.store.Storage<ImageGallery, String> provideContentStore(
      GalleryRepositoryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGalleryStorage());
  }
}
