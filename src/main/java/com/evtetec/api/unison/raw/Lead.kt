/*
 * Pairs a nullable immersive flag with a nullable list of ContentData entries.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Lead(
    val immersive: Boolean?,
    val entities: List<ContentData>?
)
