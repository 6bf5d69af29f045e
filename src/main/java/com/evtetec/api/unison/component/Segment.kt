/*
 * Component data carrying one non-null action, read from JSON by Moshi.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.componentfeed.Action
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Segment(
    val action: Action
)
