package com.evtetec.api.unison.entity.layout

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The body of a layout request; the layout arrives under "layout".
 */
@JsonClass(generateAdapter = true)
data class EntityLayoutResponse(
    @Json(name = "layout")
    val entityLayout: EntityLayout
)
