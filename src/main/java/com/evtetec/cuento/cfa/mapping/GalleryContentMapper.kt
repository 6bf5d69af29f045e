/*
 * Maps a raw gallery payload into the ImageGallery model, optionally attaching metering taken from
 * a separate authorization object.
 */
package com.evtetec.cuento.cfa.mapping

import com.evtetec.api.unison.raw.ContentAuthorization
import com.evtetec.api.unison.raw.GalleryContent
import com.evtetec.model.core.ContentMetering2
import com.evtetec.model.core.ImageGallery
import com.evtetec.model.core.ModelTarget
import com.evtetec.model.core.Photo2

fun GalleryContent.toGalleryContent(authorization: ContentAuthorization? = null): ImageGallery {
    val id = this.id
    val thumbnailUrl = this.cover.url
    val title = this.title
    // Photos are kept only as Photo2 references by id, in entity order. A null entities list gives
    // an empty gallery.
    val gallery = this.entities?.map {
        ModelTarget.Reference(Photo2::class.java, it.id)
    } ?: listOf()
    val metadata = metadata.mapMetadata()
    // Metering is set only when both authorization and its metering are present. It copies
    // remaining and isMetered; otherwise it stays null.
    val metering = authorization?.metering?.let { ContentMetering2(remaining = it.remaining, isMetered = it.isMetered) }
    return ImageGallery(
        id = id,
        coverImage = thumbnailUrl,
        title = title,
        photos = gallery,
        metadata = metadata,
        metering = metering
    )
}
