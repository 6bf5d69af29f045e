/*
 * Holds width and height, each allowed to be missing or null.
 */
package com.evtetec.api.unison.raw.issue

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Size(val width: Int?, val height: Int?)
