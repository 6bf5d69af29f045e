/*
 * Produces the LegacyDatabaseHelper from the Android Application through
 * BookmarkModule.provideLegacyBookmarkRepository; get() fetches the Application, and the static
 * helper makes the call and throws NullPointerException on a null result.
 */
package com.evtetec.abcnews.application.injection.service;

import android.app.Application;

import com.evtetec.abcnews.legacy.database.LegacyDatabaseHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseFactory implements Factory<LegacyDatabaseHelper> {
  private final BookmarkModule module;

  /**
   * The Application is the only input, so the helper is built from application-level context
   * rather than an Activity.
   */
  private final javax.inject.Provider<Application> applicationProvider;

  public DatabaseFactory(BookmarkModule module, javax.inject.Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LegacyDatabaseHelper get() {
    return provideDatabase(module, applicationProvider.get());
  }

  public static DatabaseFactory create(BookmarkModule module,
      javax.inject.Provider<Application> applicationProvider) {
    return new DatabaseFactory(module, applicationProvider);
  }

  public static LegacyDatabaseHelper provideDatabase(BookmarkModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideLegacyBookmarkRepository(application));
  }
}
