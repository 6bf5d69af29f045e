package com.evtetec.abcnews.legacy.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase

/**
 * Reads the bookmarks that an earlier install of the app kept in its own database. Nothing is
 * created: when that database is absent there is nothing to read.
 */
class LegacyDatabaseHelper(private val context: Context) {

    /**
     * Whether an earlier install left its database on this device.
     */
    fun exists(): Boolean = context.getDatabasePath(DATABASE_NAME).exists()

    /**
     * The saved bookmarks as (id, type) pairs, in the order they were stored.
     */
    fun readBookmarks(): List<Pair<String, String>> =
        SQLiteDatabase.openDatabase(context.getDatabasePath(DATABASE_NAME).path, null, SQLiteDatabase.OPEN_READONLY).use { database ->
            database.rawQuery("SELECT id, type FROM bookmarks", null).use { cursor ->
                generateSequence { if (cursor.moveToNext()) cursor.getString(0) to cursor.getString(1) else null }.toList()
            }
        }

    /**
     * Removes the old database once its bookmarks have moved, so the migration runs only once.
     */
    fun delete(): Boolean = context.deleteDatabase(DATABASE_NAME)

    private companion object {
        const val DATABASE_NAME = "bookmarks.db"
    }
}
