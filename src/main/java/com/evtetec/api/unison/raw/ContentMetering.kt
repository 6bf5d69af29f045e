/*
 * Metering data; Moshi reads and writes it through its generated adapter.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentMetering(
    val remaining: Int,
    val isMetered: Boolean
)
