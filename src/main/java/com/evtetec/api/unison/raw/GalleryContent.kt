/*
 * Gallery payload in which cover, id and metadata are required and entities and title are
 * nullable.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GalleryContent(
    val cover: Cover,
    val entities: List<Entity>?,
    val id: String,
    val metadata: Metadata,
    val title: String?
)
