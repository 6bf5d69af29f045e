package com.evtetec.abcnews.application.injection.service;

import com.evtetec.model.core.Photo2;
import com.evtetec.store.Storage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a Storage of Photo2 keyed by String, the same type PhotoStoreFactory takes as its
 * content store input.
 */
public final class ContentStoreFactory3 implements Factory<Storage<Photo2, String>> {
  private final PhotoGalleryModule instance;

  public ContentStoreFactory3(PhotoGalleryModule instance) {
    this.instance = instance;
  }

  @Override
  public Storage<Photo2, String> get() {
    return provideContentStore(instance);
  }

  public static ContentStoreFactory3 create(PhotoGalleryModule instance) {
    return new ContentStoreFactory3(instance);
  }

  public static Storage<Photo2, String> provideContentStore(PhotoGalleryModule instance) {
    // createPhotoStorage runs again on each get().
    return Preconditions.checkNotNullFromProvides(instance.createPhotoStorage());
  }
}
