/*
 * A list of locations; a missing locations key defaults to an empty list.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Locations(
    val locations: List<LocationResponse> = emptyList()
)
