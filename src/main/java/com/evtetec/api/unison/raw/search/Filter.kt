/*
 * Holds one search filter's text and deeplink; both are optional and default to null.
 */
package com.evtetec.api.unison.raw.search

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Filter(
    val text: String? = null,

    val deeplink: String? = null,
)
