/*
 * Gallery response that pairs a required gallery with associated data, where authorization
 * defaults to null when omitted.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GalleryResponse(
    val gallery: GalleryContent,
    val associated: Associated,
    val authorization: com.evtetec.api.unison.raw.ContentAuthorization? = null
)
