/*
 * Moshi model of a required id string and a PreferenceType.
 */
package com.evtetec.api.unison.raw.preference

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Preference(
    val id: String,
    val type: PreferenceType
)
