/*
 * Carries city, state abbreviation, full state name and zip code, all declared as non-nullable
 * strings.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocationResponse(
    val city: String,
    val stateAbbrev: String,
    val stateFull: String,
    val zipcode: String
)
