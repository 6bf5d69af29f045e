package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

/**
 * Holds a [Video] model with the data specific to this video, and an optional
 * [ContentAuthorization] object.
 */
@JsonClass(generateAdapter = true)
data class VideoResponse(val video: Video,
                                  val authorization: ContentAuthorization? = null)
