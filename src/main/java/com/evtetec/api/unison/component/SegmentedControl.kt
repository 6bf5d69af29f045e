/*
 * Holds an id and an ordered list of Segment entries that map to and from JSON.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SegmentedControl(
    val id: String,
    val segments: List<Segment>,
)
