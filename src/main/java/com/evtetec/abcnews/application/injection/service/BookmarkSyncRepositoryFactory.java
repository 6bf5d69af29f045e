/*
 * Builds the RemoteBookmarkRepository from three inputs: a PreferenceApi, the
 * ConfigurationComponent and a BookmarkMapper, passed to BookmarkModule2's
 * provideRemoteBookmarkRepository. The PreferenceApi has the type PreferenceApiFactory returns,
 * and the result has the type BookmarkManagerFactory consumes for its remote side. get() resolves
 * all three providers on each call and forwards them to the static method, which rejects a null
 * repository.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.api.unison.PreferenceApi;
import com.evtetec.bookmark.mapper.BookmarkMapper;
import com.evtetec.bookmark.repository.RemoteBookmarkRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookmarkSyncRepositoryFactory implements Factory<RemoteBookmarkRepository> {
  private final BookmarkModule2 module;

  /**
   * Network API the remote repository is built on.
   */
  private final Provider<PreferenceApi> preferenceApiProvider;

  /**
   * Configuration handed to the module along with the API.
   */
  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<BookmarkMapper> bookmarkMapperProvider;

  public BookmarkSyncRepositoryFactory(BookmarkModule2 module,
      Provider<PreferenceApi> preferenceApiProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<BookmarkMapper> bookmarkMapperProvider) {
    this.module = module;
    this.preferenceApiProvider = preferenceApiProvider;
    this.configurationComponentProvider = configurationComponentProvider;
    this.bookmarkMapperProvider = bookmarkMapperProvider;
  }

  @Override
  public RemoteBookmarkRepository get() {
    // Resolved left to right: API first, then configuration, then mapper.
    return provideBookmarkSyncRepository(module, preferenceApiProvider.get(), configurationComponentProvider.get(), bookmarkMapperProvider.get());
  }

  public static BookmarkSyncRepositoryFactory create(BookmarkModule2 module,
      Provider<PreferenceApi> preferenceApiProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<BookmarkMapper> bookmarkMapperProvider) {
    return new BookmarkSyncRepositoryFactory(module, preferenceApiProvider, configurationComponentProvider, bookmarkMapperProvider);
  }

  /**
   * The parameter named api is passed as the first argument of provideRemoteBookmarkRepository; a
   * null repository throws NullPointerException.
   */
  public static RemoteBookmarkRepository provideBookmarkSyncRepository(BookmarkModule2 instance,
      PreferenceApi api, ConfigurationComponent configurationComponent, BookmarkMapper bookmarkMapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteBookmarkRepository(api, configurationComponent, bookmarkMapper));
  }
}
