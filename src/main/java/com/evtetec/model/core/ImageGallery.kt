/*
 * Identifiable gallery that pairs a cover, a title and photo targets with metadata and metering.
 */
package com.evtetec.model.core

data class ImageGallery(
    override val id: String,
    val coverImage: String?,
    val title: String?,
    val photos: List<ModelTarget<Photo2>>,
    val metadata: Metadata2?,
    val metering: ContentMetering2?
) : Identifiable
