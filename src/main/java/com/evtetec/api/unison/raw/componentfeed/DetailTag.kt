/*
 * Six optional tag attributes, each nullable and defaulting to null, so any subset may be absent
 * from the JSON.
 */
package com.evtetec.api.unison.raw.componentfeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DetailTag(
    val format: String? = null,
    val quantity: Int? = null,
    val title: String? = null,
    val type: String? = null,
    val color: String? = null,
    val dateFormat: String? = null,
)
