/*
 * Wraps optional metering details for a content authorization.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentAuthorization(
    val metering: ContentMetering?,
)
