/*
 * Holds three optional strings: id, primary text and subtype.
 */
package com.evtetec.api.unison.raw.elections

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InterestTag(
        val id: String?,
        val primaryText: String?,
        val subtype: String?
)
