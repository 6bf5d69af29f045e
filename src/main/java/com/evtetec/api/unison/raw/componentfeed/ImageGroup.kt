/*
 * Wraps one optional Thumbnail stored under the key logo.
 */
package com.evtetec.api.unison.raw.componentfeed

import com.evtetec.api.unison.raw.Thumbnail
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageGroup(
    val logo: Thumbnail? = null,
)
