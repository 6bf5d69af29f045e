/*
 * Room migration from schema version 6 to 7 that adds a nullable TEXT identifier column to
 * issue_taxonomy, and existing rows read null there.
 */
package com.evtetec.model.issue.persistence;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class IssueMigration6To7 extends Migration {

    public IssueMigration6To7() {
        super(6, 7);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `issue_taxonomy` ADD COLUMN `identifier` TEXT DEFAULT NULL");
    }
}
