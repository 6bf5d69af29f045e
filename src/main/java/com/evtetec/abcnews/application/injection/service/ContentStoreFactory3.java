package com.evtetec.abcnews.application.injection.service;

import com.evtetec.api.unison.raw.Photo;
import com.evtetec.store.Storage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a Storage of Photo keyed by String, the same type PhotoStoreFactory takes as its
 * content store input.
 */
public final class ContentStoreFactory3 implements Factory<Storage<Photo, String>> {
  private final PhotoGalleryModule instance;

  public ContentStoreFactory3(PhotoGalleryModule instance) {
    this.instance = instance;
  }

  @Override
  public Storage<Photo, String> get() {
    return provideContentStore(instance);
  }

  public static ContentStoreFactory3 create(PhotoGalleryModule instance) {
    return new ContentStoreFactory3(instance);
  }

  public static Storage<Photo, String> provideContentStore(PhotoGalleryModule instance) {
    // createPhotoStorage runs again on each get().
    return Preconditions.checkNotNullFromProvides(instance.createPhotoStorage());
  }
}
