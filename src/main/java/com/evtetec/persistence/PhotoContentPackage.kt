/*
 * Room entity for table photo_content_package whose indexed photoId column references Photo2's id,
 * so deleting that Photo2 row deletes these rows too.
 */
package com.evtetec.persistence

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import com.evtetec.model.core.Photo2

@Entity(
    tableName = "photo_content_package",
    indices = [Index("photoId")],
    foreignKeys = [ForeignKey(
        entity = Photo2::class,
        parentColumns = ["id"],
        childColumns = ["photoId"],
        onDelete = ForeignKey.CASCADE
    )]
)
class PhotoContentPackage
