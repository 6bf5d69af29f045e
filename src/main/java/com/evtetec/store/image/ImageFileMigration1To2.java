/*
 * Upgrades the image_file table from schema version 1 to 2 by rebuilding it. It creates a new
 * table with a composite primary key on uri and bucketedWidth, copies every row across, drops the
 * old table and renames the new one into its place.
 */
package com.evtetec.store.image;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class ImageFileMigration1To2 extends Migration {

  public ImageFileMigration1To2() {
    super(1, 2);
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_image_file` (`uri` TEXT NOT NULL, `bucketedWidth` TEXT NOT NULL, `fileName` TEXT NOT NULL, `encryptionInitializationVector` BLOB, `createdTimestamp` INTEGER NOT NULL, PRIMARY KEY(`uri`, `bucketedWidth`))");
    // Rows are copied by column name, so column order does not matter. If two old rows share a uri
    // and bucketedWidth, or a NOT NULL column holds null, this insert fails and the migration
    // throws.
    db.execSQL("INSERT INTO `_new_image_file` (`encryptionInitializationVector`,`fileName`,`bucketedWidth`,`createdTimestamp`,`uri`) SELECT `encryptionInitializationVector`,`fileName`,`bucketedWidth`,`createdTimestamp`,`uri` FROM `image_file`");
    // The old table is dropped only after the copy succeeds, and the rename frees the original
    // name for the rebuilt table.
    db.execSQL("DROP TABLE `image_file`");
    db.execSQL("ALTER TABLE `_new_image_file` RENAME TO `image_file`");
  }
}
