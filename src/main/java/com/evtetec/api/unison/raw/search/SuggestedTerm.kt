/*
 * Pairs a nullable label with a nullable suggested term.
 */
package com.evtetec.api.unison.raw.search

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuggestedTerm(
    val label: String?,

    val term: String?,
)
