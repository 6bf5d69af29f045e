/*
 * Exposes the observable bookmark repository as a plain BookmarkRepository. get() resolves the
 * ObservableBookmarkRepository, whose type BookmarkManagerFactory returns, and passes it to
 * BookmarkModule2's provideBookmarkRepository. So consumers of BookmarkRepository depend on the
 * whole chain of local and remote repositories behind it.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.bookmark.repository.BookmarkRepository;
import com.evtetec.bookmark.repository.ObservableBookmarkRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookmarkRepositoryFactory3 implements Factory<BookmarkRepository> {
  private final BookmarkModule2 module;

  /**
   * Resolved lazily in get(); building this factory does not build the observable repository.
   */
  private final Provider<ObservableBookmarkRepository> updateAwareBookmarkRepositoryProvider;

  public BookmarkRepositoryFactory3(BookmarkModule2 module,
      Provider<ObservableBookmarkRepository> updateAwareBookmarkRepositoryProvider) {
    this.module = module;
    this.updateAwareBookmarkRepositoryProvider = updateAwareBookmarkRepositoryProvider;
  }

  @Override
  public BookmarkRepository get() {
    return provideBookmarkRepository(module, updateAwareBookmarkRepositoryProvider.get());
  }

  public static BookmarkRepositoryFactory3 create(BookmarkModule2 module,
      Provider<ObservableBookmarkRepository> updateAwareBookmarkRepositoryProvider) {
    return new BookmarkRepositoryFactory3(module, updateAwareBookmarkRepositoryProvider);
  }

  /**
   * Delegates to the module and throws NullPointerException instead of returning a null
   * repository.
   */
  public static BookmarkRepository provideBookmarkRepository(BookmarkModule2 instance,
      ObservableBookmarkRepository updateAwareBookmarkRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideBookmarkRepository(updateAwareBookmarkRepository));
  }
}
