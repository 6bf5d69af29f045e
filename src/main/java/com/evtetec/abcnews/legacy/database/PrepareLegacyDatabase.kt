package com.evtetec.abcnews.legacy.database

import io.reactivex.Completable

/**
 * The boot sequence's legacy step: migrates the bookmarks of an earlier install, if there is one.
 */
fun prepareLegacyDatabase(migrator: LegacyBookmarkMigrator): Completable = migrator.migrate()
