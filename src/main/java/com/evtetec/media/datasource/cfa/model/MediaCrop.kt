/*
 * Moshi-decoded image crop with optional name, url and size, all defaulting to null.
 */
package com.evtetec.media.datasource.cfa.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaCrop(
    val name: String? = null,
    val url: String? = null,
    val size: MediaImageSize? = null
)
