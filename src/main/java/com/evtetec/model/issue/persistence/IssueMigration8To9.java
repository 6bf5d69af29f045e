/*
 * Room migration from version 8 to 9 that adds a NOT NULL access column to issue; SQLite requires
 * a default in this case, and that default fills existing rows with 'UNGATED'.
 */
package com.evtetec.model.issue.persistence;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class IssueMigration8To9 extends Migration {

    public IssueMigration8To9() {
        super(8, 9);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `issue` ADD COLUMN `access` TEXT NOT NULL DEFAULT 'UNGATED'");
    }
}
