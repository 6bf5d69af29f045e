package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.Content
import com.squareup.moshi.JsonClass

/**
 * Data for a [PhotoComponent].
 *
 * @param id The ID of the data, if any.
 * @param content The [Content] of the photo.
 * @param mediaRatio The media ratio.
 */
@JsonClass(generateAdapter = true)
public data class PhotoData(
    public val id: String?,
    val content: Content,
    val mediaRatio: String
)
