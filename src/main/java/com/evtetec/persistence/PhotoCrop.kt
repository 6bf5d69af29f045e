/*
 * Room entity for table photo_crop, tied to Photo2 through an indexed photoId; rows are deleted
 * along with their parent Photo2.
 */
package com.evtetec.persistence

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import com.evtetec.model.core.Photo2

@Entity(
    tableName = "photo_crop",
    indices = [Index("photoId")],
    foreignKeys = [ForeignKey(
        entity = Photo2::class,
        parentColumns = ["id"],
        childColumns = ["photoId"],
        onDelete = ForeignKey.CASCADE
    )]
)
class PhotoCrop
