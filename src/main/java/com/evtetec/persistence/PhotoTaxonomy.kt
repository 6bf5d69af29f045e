/*
 * Room entity for table photo_taxonomy: photoId is indexed and references Photo2's id, and
 * deleting a Photo2 removes its taxonomy rows.
 */
package com.evtetec.persistence

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import com.evtetec.model.core.Photo2

@Entity(
    tableName = "photo_taxonomy",
    indices = [Index("photoId")],
    foreignKeys = [ForeignKey(
        entity = Photo2::class,
        parentColumns = ["id"],
        childColumns = ["photoId"],
        onDelete = ForeignKey.CASCADE
    )]
)
class PhotoTaxonomy
