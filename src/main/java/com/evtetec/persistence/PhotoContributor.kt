/*
 * Room entity for table photo_contributor: photoId is indexed and references Photo2's id, and
 * deleting the parent Photo2 cascades to its contributors.
 */
package com.evtetec.persistence

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import com.evtetec.model.core.Photo2

@Entity(
    tableName = "photo_contributor",
    indices = [Index("photoId")],
    foreignKeys = [ForeignKey(
        entity = Photo2::class,
        parentColumns = ["id"],
        childColumns = ["photoId"],
        onDelete = ForeignKey.CASCADE
    )]
)
class PhotoContributor
