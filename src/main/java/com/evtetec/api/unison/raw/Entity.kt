/*
 * Identifies an entity by its id and type; both are required strings.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Entity(
    val id: String,
    val type: String
)
