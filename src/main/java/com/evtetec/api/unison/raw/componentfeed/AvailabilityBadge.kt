/*
 * Optional icon and title strings, each read from a same-named JSON key.
 */
package com.evtetec.api.unison.raw.componentfeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AvailabilityBadge(
    val icon: String?,
    val title: String?
)
