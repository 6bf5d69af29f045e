/*
 * A Float value paired with a unit string, both optional.
 */
package com.evtetec.api.unison.raw.componentfeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ItemWidth(
    val value: Float? = null,
    val unit: String? = null,
)
