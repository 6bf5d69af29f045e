/*
 * Declares a Room entity stored in the image_file table, keyed by uri and bucketedWidth together.
 */
package com.evtetec.store.image

import androidx.room.Entity

@Entity(primaryKeys = ["uri", "bucketedWidth"], tableName = "image_file")
internal class ImageFile
