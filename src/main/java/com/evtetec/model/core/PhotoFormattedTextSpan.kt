/*
 * Room entity for the photo_formatted_text_span table, linked to photo rows by an indexed photoId
 * foreign key, so deleting a photo also deletes its rows.
 */
package com.evtetec.model.core

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

@Entity(
    tableName = "photo_formatted_text_span",
    indices = [Index("photoId")],
    foreignKeys = [
        ForeignKey(
            entity = Photo2::class,
            parentColumns = arrayOf("id"),
            childColumns = arrayOf("photoId"),
            onDelete = ForeignKey.CASCADE
        )
    ]
)
class PhotoFormattedTextSpan
