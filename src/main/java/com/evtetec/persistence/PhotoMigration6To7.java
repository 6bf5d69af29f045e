/*
 * Room migration for schema version 6 to 7, applied when a version 6 database is opened; existing
 * photo rows get null in the new column.
 */
package com.evtetec.persistence;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class PhotoMigration6To7 extends Migration {

	public PhotoMigration6To7() {
		super(6, 7);
	}

	@Override
	public void migrate(@NonNull SupportSQLiteDatabase database) {
		// add `shareTitle` field to `photo` table
		database.execSQL("ALTER TABLE `photo` "
				+ "ADD COLUMN `shareTitle` TEXT DEFAULT NULL");
	}
}
