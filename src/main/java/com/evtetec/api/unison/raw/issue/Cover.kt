/*
 * An issue cover wrapping a single non-null content value, read by Moshi.
 */
package com.evtetec.api.unison.raw.issue

import com.evtetec.api.unison.raw.Content
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Cover(
    val content: Content
)
