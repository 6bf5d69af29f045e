/*
 * Supplies a SaveService that VideoModule.provideSaveService builds from a BookmarkRepository and
 * a VideoRepository. Each get() resolves the bookmark provider and then the media provider, and
 * passes both to the module in that order before the null check on the result.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.bookmark.repository.BookmarkRepository;
import com.evtetec.media.ui.feature.save.service.SaveService;
import com.evtetec.model.media.VideoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SaveServiceFactory implements Factory<SaveService> {
  private final VideoModule module;

  private final javax.inject.Provider<BookmarkRepository> bookmarkRepositoryProvider;

  /**
   * This provider yields the VideoRepository that is passed as the second argument of the module
   * method.
   */
  private final javax.inject.Provider<VideoRepository> mediaProvider;

  public SaveServiceFactory(VideoModule module,
      javax.inject.Provider<BookmarkRepository> bookmarkRepositoryProvider,
      javax.inject.Provider<VideoRepository> mediaProvider) {
    this.module = module;
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
    this.mediaProvider = mediaProvider;
  }

  @Override
  public SaveService get() {
    return provideSaveService(module, bookmarkRepositoryProvider.get(), mediaProvider.get());
  }

  public static SaveServiceFactory create(VideoModule module,
      javax.inject.Provider<BookmarkRepository> bookmarkRepositoryProvider,
      javax.inject.Provider<VideoRepository> mediaProvider) {
    return new SaveServiceFactory(module, bookmarkRepositoryProvider, mediaProvider);
  }

  public static SaveService provideSaveService(VideoModule instance,
      BookmarkRepository bookmarkRepository, VideoRepository media) {
    // If the module returns null, a NullPointerException is thrown here and no SaveService is
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideSaveService(bookmarkRepository, media));
  }
}
