/*
 * Width and height, each nullable and defaulting to 0 when absent.
 */
package com.evtetec.media.datasource.cfa.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaImageSize(val width: Int? = 0, val height: Int? = 0)
