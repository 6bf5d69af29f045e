/*
 * Supplies a LegacyBookmarkMigrator through BookmarkModule.provideBookmarkManager, which receives
 * the Application, a LegacyDatabaseHelper, the BookmarkRepository and an EventChainNode. get()
 * resolves those four providers left to right on every call and passes them through the static
 * method, which rejects a null result. No instance is kept here, so any single-instance behaviour
 * has to come from how this factory is wrapped elsewhere.
 */
package com.evtetec.abcnews.application.injection.service;

import android.app.Application;

import com.evtetec.abcnews.legacy.database.LegacyBookmarkMigrator;
import com.evtetec.abcnews.legacy.database.LegacyDatabaseHelper;
import com.evtetec.bookmark.repository.BookmarkRepository;
import com.evtetec.courier.EventChainNode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LegacyDatabaseFactory implements Factory<LegacyBookmarkMigrator> {
  private final BookmarkModule instance;

  private final Provider<Application> applicationProvider;

  private final Provider<LegacyDatabaseHelper> databaseProvider;

  private final Provider<BookmarkRepository> bookmarkProvider;

  /**
   * EventChainNode comes from the courier package. The module receives it as its last argument.
   */
  private final Provider<EventChainNode> courierProvider;

  public LegacyDatabaseFactory(BookmarkModule instance, Provider<Application> applicationProvider,
      Provider<LegacyDatabaseHelper> databaseProvider, Provider<BookmarkRepository> bookmarkProvider,
      Provider<EventChainNode> courierProvider) {
    this.instance = instance;
    this.applicationProvider = applicationProvider;
    this.databaseProvider = databaseProvider;
    this.bookmarkProvider = bookmarkProvider;
    this.courierProvider = courierProvider;
  }

  @Override
  public LegacyBookmarkMigrator get() {
    // The providers are resolved here rather than in the constructor, so the database helper and
    // the repository are not built until a migrator is requested.
    return provideLegacyDatabase(instance, applicationProvider.get(), databaseProvider.get(), bookmarkProvider.get(), courierProvider.get());
  }

  public static LegacyDatabaseFactory create(BookmarkModule instance,
      Provider<Application> applicationProvider, Provider<LegacyDatabaseHelper> databaseProvider,
      Provider<BookmarkRepository> bookmarkProvider, Provider<EventChainNode> courierProvider) {
    return new LegacyDatabaseFactory(instance, applicationProvider, databaseProvider, bookmarkProvider, courierProvider);
  }

  public static LegacyBookmarkMigrator provideLegacyDatabase(BookmarkModule instance,
      Application application, LegacyDatabaseHelper databaseHelper,
      BookmarkRepository bookmarkRepository, EventChainNode eventChainNode) {
    return Preconditions.checkNotNullFromProvides(instance.provideBookmarkManager(application, databaseHelper, bookmarkRepository, eventChainNode));
  }
}
