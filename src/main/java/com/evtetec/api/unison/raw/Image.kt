/*
 * Image description whose omitted fields take defaults: an empty url, imageTokenRequired true, no
 * crops, and null for the rest.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Image(
    val url: String? = "",
    val imageTokenRequired: Boolean? = true,
    val placeholder: String? = null,
    val credit: String? = null,
    val ratio: String? = null,
    val crops: List<Crop> = emptyList(),
    val accessibilityCaption: String? = null
)
