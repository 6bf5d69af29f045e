/*
 * Combines a local in-memory repository, a remote repository and a BookmarkMapper into an
 * ObservableBookmarkRepository through BookmarkModule2's provideUpdateAwareBookmarkRepository. The
 * first two inputs have the types that BookmarkLocalRepositoryFactory and
 * BookmarkSyncRepositoryFactory return, and the result has the type that
 * BookmarkRepositoryFactory3 consumes. So this factory sits between the single-source repositories
 * and the general BookmarkRepository. All three dependencies are resolved only when get() runs.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.bookmark.mapper.BookmarkMapper;
import com.evtetec.bookmark.repository.InMemoryBookmarkRepository;
import com.evtetec.bookmark.repository.ObservableBookmarkRepository;
import com.evtetec.bookmark.repository.RemoteBookmarkRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookmarkManagerFactory implements Factory<ObservableBookmarkRepository> {
  private final BookmarkModule2 module;

  /**
   * Supplies the in-memory side of the combined repository.
   */
  private final Provider<InMemoryBookmarkRepository> inMemoryBookmarkRepositoryProvider;

  /**
   * Supplies the remote side of the combined repository.
   */
  private final Provider<RemoteBookmarkRepository> remoteBookmarkRepositoryProvider;

  private final Provider<BookmarkMapper> bookmarkMapperProvider;

  public BookmarkManagerFactory(BookmarkModule2 module,
      Provider<InMemoryBookmarkRepository> inMemoryBookmarkRepositoryProvider,
      Provider<RemoteBookmarkRepository> remoteBookmarkRepositoryProvider,
      Provider<BookmarkMapper> bookmarkMapperProvider) {
    this.module = module;
    this.inMemoryBookmarkRepositoryProvider = inMemoryBookmarkRepositoryProvider;
    this.remoteBookmarkRepositoryProvider = remoteBookmarkRepositoryProvider;
    this.bookmarkMapperProvider = bookmarkMapperProvider;
  }

  @Override
  public ObservableBookmarkRepository get() {
    // Arguments are evaluated left to right, so the in-memory repository is resolved first, then
    // the remote one, then the mapper, on every call.
    return provideBookmarkManager(module, inMemoryBookmarkRepositoryProvider.get(), remoteBookmarkRepositoryProvider.get(), bookmarkMapperProvider.get());
  }

  public static BookmarkManagerFactory create(BookmarkModule2 module,
      Provider<InMemoryBookmarkRepository> inMemoryBookmarkRepositoryProvider,
      Provider<RemoteBookmarkRepository> remoteBookmarkRepositoryProvider,
      Provider<BookmarkMapper> bookmarkMapperProvider) {
    return new BookmarkManagerFactory(module, inMemoryBookmarkRepositoryProvider, remoteBookmarkRepositoryProvider, bookmarkMapperProvider);
  }

  /**
   * The method name differs from the module method it calls; a null result throws
   * NullPointerException.
   */
  public static ObservableBookmarkRepository provideBookmarkManager(BookmarkModule2 instance,
      InMemoryBookmarkRepository inMemoryBookmarkRepository, RemoteBookmarkRepository remoteBookmarkRepository,
      BookmarkMapper bookmarkMapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateAwareBookmarkRepository(inMemoryBookmarkRepository, remoteBookmarkRepository, bookmarkMapper));
  }
}
