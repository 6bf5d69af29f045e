/*
 * Provides the VideoRepository by combining a Reader of Video2 values keyed by String with a
 * BookmarkRepository. get() resolves both from their providers and the static helper forwards them
 * to VideoModule.provideVideoRepository, throwing NullPointerException if that returns null. The
 * VideoRepository it yields is the type AudioRepositoryFactory consumes through its modelProvider.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.model.media.Video2;
import com.evtetec.model.media.VideoRepository;
import com.evtetec.store.Reader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BookmarkRepositoryFactory2 implements Factory<VideoRepository> {
  private final VideoModule module;

  /**
   * Reader of Video2 by String key, resolved first in get().
   */
  private final javax.inject.Provider<Reader<Video2, String>> storeProvider;

  private final javax.inject.Provider<com.evtetec.bookmark.repository.BookmarkRepository> repositoryProvider;

  public BookmarkRepositoryFactory2(VideoModule module,
      javax.inject.Provider<Reader<Video2, String>> storeProvider,
      javax.inject.Provider<com.evtetec.bookmark.repository.BookmarkRepository> repositoryProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VideoRepository get() {
    return provideBookmarkRepository(module, storeProvider.get(), repositoryProvider.get());
  }

  public static BookmarkRepositoryFactory2 create(VideoModule module,
      javax.inject.Provider<Reader<Video2, String>> storeProvider,
      javax.inject.Provider<com.evtetec.bookmark.repository.BookmarkRepository> repositoryProvider) {
    return new BookmarkRepositoryFactory2(module, storeProvider, repositoryProvider);
  }

  public static VideoRepository provideBookmarkRepository(VideoModule instance,
      Reader<Video2, String> store, com.evtetec.bookmark.repository.BookmarkRepository bookmarkRepository) {
    // Argument order is reader then bookmark repository, matching the module method's parameters.
    return Preconditions.checkNotNullFromProvides(instance.provideVideoRepository(store, bookmarkRepository));
  }
}
