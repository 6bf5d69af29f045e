/*
 * Creates the InMemoryBookmarkRepository by giving a BookmarkMapper to BookmarkModule2. get()
 * resolves the mapper from its provider and calls the static provideBookmarkLocalRepository. That
 * method delegates to provideInMemoryBookmarkRepository and rejects a null repository.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.bookmark.mapper.BookmarkMapper;
import com.evtetec.bookmark.repository.InMemoryBookmarkRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookmarkLocalRepositoryFactory implements Factory<InMemoryBookmarkRepository> {
  private final BookmarkModule2 module;

  private final Provider<BookmarkMapper> bookmarkMapperProvider;

  public BookmarkLocalRepositoryFactory(BookmarkModule2 module,
      Provider<BookmarkMapper> bookmarkMapperProvider) {
    this.module = module;
    this.bookmarkMapperProvider = bookmarkMapperProvider;
  }

  @Override
  public InMemoryBookmarkRepository get() {
    // The mapper provider is asked on each call, and this factory keeps no repository of its own.
    return provideBookmarkLocalRepository(module, bookmarkMapperProvider.get());
  }

  public static BookmarkLocalRepositoryFactory create(BookmarkModule2 module,
      Provider<BookmarkMapper> bookmarkMapperProvider) {
    return new BookmarkLocalRepositoryFactory(module, bookmarkMapperProvider);
  }

  /**
   * Can be called directly with a ready mapper; a null repository from the module throws
   * NullPointerException.
   */
  public static InMemoryBookmarkRepository provideBookmarkLocalRepository(BookmarkModule2 instance,
      BookmarkMapper bookmarkMapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideInMemoryBookmarkRepository(bookmarkMapper));
  }
}
