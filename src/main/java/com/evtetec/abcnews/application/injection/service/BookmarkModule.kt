/*
 * Provides the bookmark objects as singletons: a LegacyDatabaseHelper built on the Application,
 * and a LegacyBookmarkMigrator that combines it with the bookmark repository and the event
 * courier.
 */
package com.evtetec.abcnews.application.injection.service

import android.app.Application
import com.evtetec.abcnews.legacy.database.LegacyBookmarkMigrator
import com.evtetec.abcnews.legacy.database.LegacyDatabaseHelper
import com.evtetec.bookmark.repository.BookmarkRepository
import com.evtetec.courier.EventChainNode
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Module to hold instances dealing with bookmarking.
 */

@Module
@Suppress("unused")
class BookmarkModule {
    @Singleton
    @Provides
    fun provideLegacyBookmarkRepository(application: Application) = LegacyDatabaseHelper(application)

    /**
     * The return type is inferred, so the binding is for the LegacyBookmarkMigrator class itself.
     */
    @Singleton
    @Provides
    fun provideBookmarkManager(application: Application,
                               abcNewsLegacyBookmarkRepository: LegacyDatabaseHelper,
                               bookmarkRepository: BookmarkRepository,
                               courier: EventChainNode
    ) = LegacyBookmarkMigrator(application, abcNewsLegacyBookmarkRepository, bookmarkRepository, courier)
}
