/*
 * Holds a token string and its "expires_in" integer, with a generated Moshi adapter.
 */
package com.evtetec.api.session.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageToken(
        val token: String,
        @Json(name = "expires_in") val expiresIn: Int
)
