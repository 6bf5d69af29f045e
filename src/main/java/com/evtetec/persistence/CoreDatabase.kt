/*
 * Room database whose only entity is ViewPreference, at schema version 1 with schema export on,
 * converting types through CoreConverters and ObjectConverter.
 */
package com.evtetec.persistence

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.evtetec.model.core.ViewPreference

@Database(
    entities = [
        ViewPreference::class
    ],
    exportSchema = true,
    version = 1
)
@TypeConverters(
    CoreConverters::class,
    ObjectConverter::class
)
internal abstract class CoreDatabase : RoomDatabase()
