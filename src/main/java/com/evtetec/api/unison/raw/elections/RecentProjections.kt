/*
 * Pairs a list of recent projections with a not-yet-projected block, both nullable.
 */
package com.evtetec.api.unison.raw.elections

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecentProjections(
    val recentProjections: List<Projection>?,
    val notYetProjected: NotYetProjected?
)
