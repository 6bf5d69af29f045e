package com.evtetec.model.core

import androidx.compose.runtime.Immutable
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * The image_ prefix keeps the embedded Image2 columns apart from the photo and metadata columns.
 */
@Immutable
@Entity(tableName = "photo")
data class Photo2(
    @PrimaryKey override val id: String,
    val title: String?,
    val caption: String?,
    @Embedded(prefix = "image_")
    val image: Image2,
    @Embedded
    val metadata: Metadata2,

    @Ignore val styles: List<FormattedTextSpan>,
) : Identifiable {
    @get:Ignore
    val metadataLabel: String?
        get() = metadata.canonicalUrl

    /**
     * Prints the class as Photo.
     */
    override fun toString(): String =
        "Photo(id=$id, title=$title, caption=$caption, image=$image, metadata=$metadata, styles=$styles)"
}

/** The name some callers use for [Photo2]. */
typealias Photo = Photo2

/** The name the photo card uses for its content, a [Photo2]. */
typealias PhotoContent = Photo2
