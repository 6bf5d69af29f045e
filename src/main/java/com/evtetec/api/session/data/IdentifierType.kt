/*
 * Identifier kinds, which Moshi reads and writes as the strings "oneid" and "device".
 */
package com.evtetec.api.session.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class IdentifierType {
    @Json(name = "oneid") ONE_ID,
    @Json(name = "device") DEVICE
}
