/*
 * Builds the ContentRepository from two Stores and two bookmark collaborators. get() resolves the
 * photo Store (raw Photo to Photo2), the gallery Store (raw GalleryContent to ImageGallery), the
 * BookmarkRepository and the BookmarkMapper, in that order, and passes them to
 * PhotoGalleryModule.createGalleryRepository. The static helper wraps that call so a null result
 * fails with NullPointerException rather than being injected. Both Stores use String keys, so one
 * key type serves photos and galleries alike.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.api.unison.raw.GalleryContent;
import com.evtetec.api.unison.raw.Photo;
import com.evtetec.model.core.ImageGallery;
import com.evtetec.store.Store;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreRepositoryFactory implements Factory<com.evtetec.model.core.repository.ContentRepository> {
  private final PhotoGalleryModule module;

  /**
   * Photo store: raw Photo responses in, Photo2 models out.
   */
  private final javax.inject.Provider<Store<Photo, com.evtetec.model.core.Photo2, String>> photoStoreProvider;

  /**
   * Gallery store: raw GalleryContent in, ImageGallery out.
   */
  private final javax.inject.Provider<Store<GalleryContent, ImageGallery, String>> galleryStoreProvider;

  private final javax.inject.Provider<com.evtetec.bookmark.repository.BookmarkRepository> bookmarkRepositoryProvider;

  /**
   * Mapper passed together with the BookmarkRepository as the last two module arguments.
   */
  private final javax.inject.Provider<com.evtetec.bookmark.mapper.BookmarkMapper> bookmarkMapperProvider;

  public CoreRepositoryFactory(PhotoGalleryModule module,
      javax.inject.Provider<Store<Photo, com.evtetec.model.core.Photo2, String>> photoStoreProvider,
      javax.inject.Provider<Store<GalleryContent, ImageGallery, String>> galleryStoreProvider,
      javax.inject.Provider<com.evtetec.bookmark.repository.BookmarkRepository> bookmarkRepositoryProvider,
      javax.inject.Provider<com.evtetec.bookmark.mapper.BookmarkMapper> bookmarkMapperProvider) {
    this.module = module;
    this.photoStoreProvider = photoStoreProvider;
    this.galleryStoreProvider = galleryStoreProvider;
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
    this.bookmarkMapperProvider = bookmarkMapperProvider;
  }

  @Override
  public com.evtetec.model.core.repository.ContentRepository get() {
    // Five provider reads per call; a provider that throws stops construction before the module is
    // reached.
    return provideCoreRepository(module, photoStoreProvider.get(), galleryStoreProvider.get(), bookmarkRepositoryProvider.get(), bookmarkMapperProvider.get());
  }

  public static CoreRepositoryFactory create(PhotoGalleryModule module,
      javax.inject.Provider<Store<Photo, com.evtetec.model.core.Photo2, String>> photoStoreProvider,
      javax.inject.Provider<Store<GalleryContent, ImageGallery, String>> galleryStoreProvider,
      javax.inject.Provider<com.evtetec.bookmark.repository.BookmarkRepository> bookmarkRepositoryProvider,
      javax.inject.Provider<com.evtetec.bookmark.mapper.BookmarkMapper> bookmarkMapperProvider) {
    return new CoreRepositoryFactory(module, photoStoreProvider, galleryStoreProvider, bookmarkRepositoryProvider, bookmarkMapperProvider);
  }

  public static com.evtetec.model.core.repository.ContentRepository provideCoreRepository(PhotoGalleryModule instance,
      Store<Photo, com.evtetec.model.core.Photo2, String> photoStore,
      Store<GalleryContent, ImageGallery, String> galleryStore,
      com.evtetec.bookmark.repository.BookmarkRepository bookmarkRepository,
      com.evtetec.bookmark.mapper.BookmarkMapper bookmarkMapper) {
    // The module method is named createGalleryRepository though the helper says core repository;
    // it is the only call made.
    return Preconditions.checkNotNullFromProvides(instance.createGalleryRepository(photoStore, galleryStore, bookmarkRepository, bookmarkMapper));
  }
}
