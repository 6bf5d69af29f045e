/*
 * Cover holding one optional image url.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Cover(
    val url: String?
)
