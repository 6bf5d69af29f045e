/*
 * Supplies a ContentRepository built by PhotoGalleryModule.createPhotoRepository from a photo
 * Store, a gallery Store, a BookmarkRepository and a BookmarkMapper. The photo Store maps raw
 * Photo to Photo2, and the gallery Store maps GalleryContent to ImageGallery; both are keyed by
 * String. Each get() resolves all four providers in field order and calls the static method, which
 * null-checks the module's result. Nothing is cached here.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.api.unison.raw.GalleryContent;
import com.evtetec.api.unison.raw.Photo;
import com.evtetec.bookmark.mapper.BookmarkMapper;
import com.evtetec.bookmark.repository.BookmarkRepository;
import com.evtetec.model.core.ImageGallery;
import com.evtetec.model.core.repository.ContentRepository;
import com.evtetec.store.Store;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookmarkRepositoryFactory implements Factory<ContentRepository> {
  private final PhotoGalleryModule instance;

  /**
   * Photo here is the raw com.evtetec.api.unison.raw.Photo, while the model type is written out in
   * full as Photo2.
   */
  private final Provider<Store<Photo, com.evtetec.model.core.Photo2, String>> photoStoreProvider;

  private final Provider<Store<GalleryContent, ImageGallery, String>> galleryStoreProvider;

  private final Provider<BookmarkRepository> bookmarkProvider;

  private final Provider<BookmarkMapper> mapperProvider;

  public BookmarkRepositoryFactory(PhotoGalleryModule instance,
      Provider<Store<Photo, com.evtetec.model.core.Photo2, String>> photoStoreProvider,
      Provider<Store<GalleryContent, ImageGallery, String>> galleryStoreProvider,
      Provider<BookmarkRepository> bookmarkProvider, Provider<BookmarkMapper> mapperProvider) {
    this.instance = instance;
    this.photoStoreProvider = photoStoreProvider;
    this.galleryStoreProvider = galleryStoreProvider;
    this.bookmarkProvider = bookmarkProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ContentRepository get() {
    // Whether the two stores are shared with other consumers depends on how their providers are
    // scoped, not on this factory.
    return provideBookmarkRepository(instance, photoStoreProvider.get(), galleryStoreProvider.get(), bookmarkProvider.get(), mapperProvider.get());
  }

  public static BookmarkRepositoryFactory create(PhotoGalleryModule instance,
      Provider<Store<Photo, com.evtetec.model.core.Photo2, String>> photoStoreProvider,
      Provider<Store<GalleryContent, ImageGallery, String>> galleryStoreProvider,
      Provider<BookmarkRepository> bookmarkProvider, Provider<BookmarkMapper> mapperProvider) {
    return new BookmarkRepositoryFactory(instance, photoStoreProvider, galleryStoreProvider, bookmarkProvider, mapperProvider);
  }

  public static ContentRepository provideBookmarkRepository(PhotoGalleryModule instance,
      Store<Photo, com.evtetec.model.core.Photo2, String> photoStore,
      Store<GalleryContent, ImageGallery, String> galleryStore,
      BookmarkRepository bookmarkRepository, BookmarkMapper bookmarkMapper) {
    // A null from the module becomes a NullPointerException before any caller sees it.
    return Preconditions.checkNotNullFromProvides(instance.createPhotoRepository(photoStore, galleryStore, bookmarkRepository, bookmarkMapper));
  }
}
