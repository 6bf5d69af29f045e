/*
 * A Room migration from schema version 10 to 11 that appends four nullable TEXT columns to
 * issue_article_contributor, one ALTER TABLE per column, since SQLite adds a single column per
 * statement.
 */
package com.evtetec.model.issue.persistence;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class IssueMigration10To11 extends Migration {

    public IssueMigration10To11() {
        super(10, 11);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        // DEFAULT NULL leaves every existing row with null in each new column.
        database.execSQL("ALTER TABLE `issue_article_contributor` ADD COLUMN `image` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `issue_article_contributor` ADD COLUMN `referenceType` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `issue_article_contributor` ADD COLUMN `url` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `issue_article_contributor` ADD COLUMN `referenceId` TEXT DEFAULT NULL");
    }
}
