/*
 * Hands out the BookmarkMapper built by BookmarkModule2, with no other dependencies. Each get()
 * asks the module again through the static proxyProvideBookmarkMapper.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.bookmark.mapper.BookmarkMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BookmarkMapperFactory implements Factory<BookmarkMapper> {
  private final BookmarkModule2 module;

  public BookmarkMapperFactory(BookmarkModule2 module) {
    this.module = module;
  }

  @Override
  public BookmarkMapper get() {
    return proxyProvideBookmarkMapper(module);
  }

  public static BookmarkMapperFactory create(BookmarkModule2 module) {
    return new BookmarkMapperFactory(module);
  }

  public static BookmarkMapper proxyProvideBookmarkMapper(BookmarkModule2 instance) {
    // A null mapper from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideBookmarkMapper());
  }
}
