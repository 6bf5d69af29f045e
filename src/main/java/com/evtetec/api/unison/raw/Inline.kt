/*
 * Holds the nullable action, title and icon of an inline element.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Inline(
    val action: String?,
    val title: String?,
    val icon: String?
)
