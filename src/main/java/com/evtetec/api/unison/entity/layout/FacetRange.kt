package com.evtetec.api.unison.entity.layout

import com.squareup.moshi.JsonClass

/**
 * The range of a facet option.
 */
@JsonClass(generateAdapter = true)
data class FacetRange(val min: String, val max: String)
